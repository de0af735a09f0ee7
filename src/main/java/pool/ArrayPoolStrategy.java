/*
 * Per-type operations a pool needs: log tag, bytes per element, array length and allocation.
 */
package pool;

interface ArrayPoolStrategy {
    String getTag();

    int getElementSize();

    int getLength(Object array);

    Object newArray(int length);
}
