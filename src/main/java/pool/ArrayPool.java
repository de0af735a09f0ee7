/*
 * Contract for a pool that hands out, takes back, trims and clears reusable arrays by size and
 * class.
 */
package pool;

public interface ArrayPool {
    void trimToSize(int trimToSize);

    void clear();

    Object get(int size, Class javaClass);

    Object getForSize(int size, Class javaClass);

    void put(Object array);
}
