/*
 * Sends analytics events to Firebase Analytics. Each (AnalyticsParam, String) pair becomes a
 * string entry in a Bundle, keyed by the param's key.
 */
package app.media;

import android.os.Bundle;

import common.AnalyticsEvent;
import common.AnalyticsParam;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.Firebase;
import app.analytics.FirebaseProvider;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsTargetDefaults {
    public static void logEvent(AnalyticsTarget analyticsTarget, AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        Bundle params = new Bundle();
        // Bundle.putString replaces an existing key, so when two pairs share a key the later value
        // is sent.
        for (Pair pair : (List<Pair>) analyticsEvent.getParams()) {
            params.putString(((AnalyticsParam) pair.getFirst()).getKey(), (String) pair.getSecond());
        }
        getFirebaseAnalytics(analyticsTarget).logEvent(analyticsEvent.getName(), params);
    }

    /**
     * Takes its parameters from the given list only; the event supplies just the name.
     */
    public static void logEventWithProperties(AnalyticsTarget analyticsTarget, AnalyticsEvent event, List properties) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(properties, "properties");
        Bundle bundle = new Bundle();
        for (Pair pair : (List<Pair>) properties) {
            bundle.putString(((AnalyticsParam) pair.getFirst()).getKey(), (String) pair.getSecond());
        }
        getFirebaseAnalytics(analyticsTarget).logEvent(event.getName(), bundle);
    }

    /**
     * Ignores its argument and returns the instance from FirebaseProvider.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(AnalyticsTarget analyticsTarget) {
        return FirebaseProvider.getFirebaseAnalytics(Firebase.INSTANCE);
    }
}
