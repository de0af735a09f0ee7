package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

/// Provides Firebase services, such as Analytics.
public abstract class FirebaseProvider
{
	private static volatile FirebaseAnalytics instance;
	private static final Object lock = new Object();

	/// Obtains the Firebase Analytics instance. The returned instance is unique for the application.
	public static FirebaseAnalytics getFirebaseAnalytics(Firebase firebase)
	{
		Intrinsics.checkNotNullParameter(firebase, "<this>");

		// Double-checked locking. The field is volatile so other threads see a fully built
		// instance, and the second check stops two threads that pass the first one from both
		// creating it.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					// The context comes from the default FirebaseApp. The parameter is only
					// null-checked.
					final var firebaseInstance = FirebaseApp.getInstance().getApplicationContext();
					instance = FirebaseAnalytics.getInstance(firebaseInstance);
				}
			}
		}

		final var analyticsInstance = instance;
		Intrinsics.checkNotNull(analyticsInstance);
		return analyticsInstance;
	}
}
