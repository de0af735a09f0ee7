package app.time;

public class SystemClock2 implements Clock {

    private static SystemClock2 instance;

    private SystemClock2() {}

    /**
     * Lazily created without synchronization, so concurrent first calls may each build an
     * instance; every instance behaves the same.
     */
    public static SystemClock2 getInstance() {
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
