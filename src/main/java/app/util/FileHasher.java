/*
 * Computes an MD5 hex digest of a file's bytes, optionally with a salt string appended after the
 * content. hashFile is the unsalted form, and any failure yields an empty string instead of an
 * exception.
 */
package app.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public abstract class FileHasher {
    public static String hashFile(File file){
        return hashFileWithSalt(file, null);
    }

    public static String hashFileWithSalt(File file, String salt) {
        // Missing paths and directories return an empty string, the same value as a read error.
        if(!file.isFile()){
            return "";
        }
        int len;
        byte[] buffer = new byte[1024];
        MessageDigest md;
        try (BufferedInputStream fis = new BufferedInputStream(new FileInputStream(file))) {
            md = MessageDigest.getInstance("MD5");
            // Reads in 1 KB chunks and feeds only the bytes actually read, so a short final chunk
            // adds no stale buffer data.
            while ((len = fis.read(buffer, 0, buffer.length)) != -1) {
                md.update(buffer, 0, len);
            }
            // A null or empty salt leaves the digest equal to the plain file hash. Otherwise the
            // salt's default-charset bytes are hashed after the file content.
            if(!TextUtils.isEmpty(salt)){
                md.update(salt.getBytes());
            }
            fis.close();
        } catch (Exception e) {
            return "";
        }
        // MD5 yields 16 bytes, so a successful hash is 32 lowercase hex characters.
        return toHexString(md.digest());
    }

    private static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length <= 0)
            return "";

        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        int j = 0;
        for (byte aByte : bytes) {
            // Masking keeps the byte unsigned: -1 becomes 255 and maps to 'f','f'. Without it, v
            // >>> 4 on a negative int would index far past the table.
            v = aByte & 0xFF;
            hexChars[j++] = hexArray[v >>> 4];
            hexChars[j++] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
