/* Stand-in for Firebase Crashlytics, which reaches a service that can not run here: exceptions are printed to the log. */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only logged here, while Crashlytics uploads a non-fatal report.
        Log.e("Crashlytics", "recorded", throwable);
    }
}
