/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and renders it as hex; sha1Hex chains
 * sha1Digest into toHex through the shared singleton instance.
 */
package ads.core;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

public final class Sha1Hasher {
    public static final Sha1Hasher instance = new Sha1Hasher();

    public static String sha1Hex(String input) throws NoSuchAlgorithmException {
        return instance.toHex(
            instance.sha1Digest(
            input.getBytes(Charsets.UTF_8))
        );
    }

    // Zero-padded lowercase hex, two digits per byte
    public final String toHex(byte[] bytes) {
        // Signum 1 keeps bytes with the high bit set positive, and for a 20-byte digest the format
        // becomes %040x.
        return String.format("%0" + (bytes.length << 1) + "x", new BigInteger(1, bytes));
    }

    public final byte[] sha1Digest(byte[] input) throws NoSuchAlgorithmException {
        // getInstance returns a fresh MessageDigest on each call, so callers share no digest
        // state.
        return MessageDigest.getInstance("SHA-1").digest(input);
    }
}
