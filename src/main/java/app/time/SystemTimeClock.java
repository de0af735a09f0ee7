/*
 * A lazily created single Clock instance whose reading is System.currentTimeMillis, the wall-clock
 * time in milliseconds since the Unix epoch.
 */
package app.time;

public class SystemTimeClock implements Clock {

    private static SystemTimeClock instance;

    private SystemTimeClock() {}

    public static SystemTimeClock getInstance() {
        if (instance == null) {
            instance = new SystemTimeClock();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
