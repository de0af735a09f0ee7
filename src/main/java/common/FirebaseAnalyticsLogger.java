/*
 * Sends AnalyticsEvent objects to Firebase Analytics. Each event's params become string entries in
 * a Bundle, which is logged under the event name. The FirebaseAnalytics instance is fetched lazily
 * on the first log call and reused after that.
 */
package common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import com.google.firebase.Firebase;

import app.analytics.FirebaseProvider;

import kotlin.Pair;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsLogger implements AnalyticsLogger {
    private static final FirebaseAnalytics createFirebaseAnalytics() {
        return FirebaseProvider.getFirebaseAnalytics(Firebase.INSTANCE);
    }

    private final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) this.analyticsLazy.getValue();
    }

    @Override
    public void log(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        Bundle bundle = new Bundle();
        // Relies on getParams never being null; mask-2 events give an empty list and so an empty
        // Bundle. If a key repeats, the later value overwrites the earlier one.
        for (Pair dimensionPair : (List<Pair>) analyticsEvent.getParams()) {
            bundle.putString(((AnalyticsParam) dimensionPair.getFirst()).getKey(), (String) dimensionPair.getSecond());
        }
        getAnalytics().logEvent(analyticsEvent.getName(), bundle);
    }

    private final Lazy analyticsLazy = LazyKt.lazy(() -> createFirebaseAnalytics());
}
