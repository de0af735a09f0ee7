/*
 * Drops every event and writes one debug message through the Crashlytics logger instead of sending
 * anything.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

public class NoOpAnalyticsListener implements EventLogger {
    @Override
    public void logEvent(String eventName, Bundle params) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
