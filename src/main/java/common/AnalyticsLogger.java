/*
 * Contract for recording an AnalyticsEvent; FirebaseAnalyticsLogger is the implementation shown.
 */
package common;

public interface AnalyticsLogger {
    void log(AnalyticsEvent analyticsEvent);
}
