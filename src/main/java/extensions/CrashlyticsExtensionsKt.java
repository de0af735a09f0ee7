package extensions;

import crashlytics.Crashlytics;

import runtime.Intrinsics;

public abstract class CrashlyticsExtensionsKt {
    /**
     * Returns the shared Crashlytics instance; the receiver is checked for null but not otherwise
     * used.
     */
    public static final Crashlytics getFirebaseCrashlytics(AppContextHolder firebaseCrashlytics) {
        Intrinsics.checkNotNullParameter(firebaseCrashlytics, "<this>");
        Crashlytics crashlytics = Crashlytics.getInstance();
        // Fails fast if getInstance() yields null rather than returning null to callers.
        Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance()");
        return crashlytics;
    }
}
