/*
 * Array strategy for int[] that allocates int arrays and reports element counts under the tag
 * "IntegerArrayPool".
 */
package pool;

public final class IntegerArrayPool implements ArrayPoolStrategy {
    public int getIntLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int getElementSize() {
        // Four bytes per int, so a 256-element array counts as 1024 bytes.
        return 4;
    }

    @Override
    public int getLength(Object array) {
        return this.getIntLength((int[]) array);
    }
}
