/*
 * Forwards each event, with its name and parameters unchanged, to a Firebase AnalyticsConnector
 * under a fixed origin string.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsEventForwarder implements EventLogger {
    private final AnalyticsConnector analyticsConnector;

    public CrashlyticsEventForwarder(AnalyticsConnector connector) {
        this.analyticsConnector = connector;
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        this.analyticsConnector.logEvent("clx", eventName, params);
    }
}
