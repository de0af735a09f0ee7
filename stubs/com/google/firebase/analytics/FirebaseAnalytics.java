/* Stand-in for Firebase Analytics, which reaches a service that can not run here: events are kept in memory on this device. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> names = new ArrayList<>();
    private final List<Bundle> params = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only kept in memory here, while Firebase Analytics uploads events.
     */
    public synchronized void logEvent(String name, Bundle parameters) {
        names.add(name);
        params.add(parameters == null ? new Bundle() : new Bundle(parameters));
    }

    /** The events logged so far, oldest first: what the console would receive. */
    public synchronized List<String> getLoggedEventNames() {
        return new ArrayList<>(names);
    }

    public synchronized Bundle getLoggedParams(int index) {
        return params.get(index);
    }
}
