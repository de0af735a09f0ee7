package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import extensions.AppContextHolder;
import extensions.CrashlyticsExtensionsKt;

import runtime.Intrinsics;

/// Provides Firebase services, such as Analytics.
public abstract class FirebaseProvider
{
	private static volatile FirebaseAnalytics instance;
	private static final Object lock = new Object();

	/// Obtains the Firebase Analytics instance. The returned instance is unique for the application.
	public static FirebaseAnalytics getFirebaseAnalytics(AppContextHolder firebase)
	{
		Intrinsics.checkNotNullParameter(firebase, "<this>");

		// Double-checked locking. The field is volatile so other threads see a fully built
		// instance, and the second check stops two threads that pass the first one from both
		// creating it.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					// The context comes from AppContextHolder.INSTANCE. The parameter is only
					// null-checked.
					final var firebaseInstance = CrashlyticsExtensionsKt.getCrashlytics(AppContextHolder.INSTANCE).getApplicationContext();
					instance = FirebaseAnalytics.getInstance(firebaseInstance);
				}
			}
		}

		final var analyticsInstance = instance;
		Intrinsics.checkNotNull(analyticsInstance);
		return analyticsInstance;
	}
}
