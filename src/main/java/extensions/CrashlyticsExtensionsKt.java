package extensions;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class CrashlyticsExtensionsKt {
    /**
     * Returns the shared FirebaseCrashlytics instance; the receiver is checked for null but not otherwise
     * used.
     */
    public static final FirebaseCrashlytics getFirebaseCrashlytics(Firebase firebaseCrashlytics) {
        Intrinsics.checkNotNullParameter(firebaseCrashlytics, "<this>");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Fails fast if getInstance() yields null rather than returning null to callers.
        Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance()");
        return crashlytics;
    }
}
