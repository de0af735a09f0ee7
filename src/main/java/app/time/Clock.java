/*
 * Abstraction for reading the current time in milliseconds; implementations decide where the value
 * comes from.
 */
package app.time;

public interface Clock {
    public long currentTimeMillis();
}
