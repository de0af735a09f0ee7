/*
 * Lets any class log analytics events through default methods that forward to static helpers
 * together with the implementer itself.
 */
package app.media;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import common.AnalyticsEvent;
import common.AnalyticsParam;
import kotlin.Pair;

/**
 * Anything that logs analytics events; the bodies are in app.media.AnalyticsTargetDefaults.
 */
public interface AnalyticsTarget {

    default void logEvent(AnalyticsEvent event) {
        AnalyticsTargetDefaults.logEvent(this, event);
    }

    /**
     * Each property pairs a parameter key with its string value.
     */
    default void logEventWithProperties(AnalyticsEvent event, List<Pair<AnalyticsParam, String>> properties) {
        AnalyticsTargetDefaults.logEventWithProperties(this, event, properties);
    }

    default FirebaseAnalytics getFirebaseAnalytics() {
        return AnalyticsTargetDefaults.getFirebaseAnalytics(this);
    }
}
