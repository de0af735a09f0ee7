/*
 * Array strategy for byte[] that allocates byte arrays and reports their length under the tag
 * "ByteArrayPool".
 */
package pool;

public final class ByteArrayPool implements ArrayPoolStrategy {
    public int getByteLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getElementSize() {
        // One byte per element, so an array's byte size equals its length.
        return 1;
    }

    @Override
    public int getLength(Object array) {
        // The cast throws ClassCastException for anything other than a byte[].
        return this.getByteLength((byte[]) array);
    }
}
