package app.device;

import java.util.Date;

public class TimeSource {
  public TimeSource() {
  }

  /**
   * Monotonic timestamp in nanoseconds.
   *
   * @return nanoTime timestamp
   */
  public static long currentNanoTime() {
    // Meaningful only for measuring intervals; the value is not wall-clock time.
    return System.nanoTime();
  }

  /**
   * Wall-clock timestamp.
   *
   * @return current date/time
   */
  public Date now() {
    return new Date();
  }
}
