/*
 * Static bodies behind the ConsentCallbacks default methods; each takes the callbacks instance it
 * serves.
 */
package consent;

import android.app.Activity;

import app.providers.AppModule;
import preferences.PreferencesRepository;
import repositories.PreferencesRepositoryImpl;

public abstract class ConsentCallbacksDefaults {

    /**
     * Writes the "isPremium" flag that PremiumCheckImpl reads, then tells the caller when the
     * banner has to go.
     */
    public static void requestConsent(ConsentCallbacks callbacks, Activity activity, boolean isPremium) {
        // A repository is built on each call over the app's preferences from AppModule.
        PreferencesRepository preferences =
                new PreferencesRepositoryImpl(AppModule.Instance.providePreferences(activity));
        // The flag is written for both values, so a false here clears an earlier premium state.
        preferences.putBoolean("isPremium", isPremium);
        if (isPremium) {
            callbacks.onBannerHidden();
        }
    }

    /**
     * Returns 0 for every activity.
     */
    public static int isActivityAllowed(ConsentCallbacks callbacks, Activity activity) {
        return 0;
    }

    public static void launchActivityForResult(ConsentCallbacks callbacks, Activity activity, int requestCode) {
    }
}
