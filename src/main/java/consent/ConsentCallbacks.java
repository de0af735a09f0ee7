package consent;

import android.app.Activity;

/**
 * Premium and consent hooks of screens and the application; the bodies are in
 * ConsentCallbacksDefaults.
 */
public interface ConsentCallbacks {

    /** Stores whether the user owns the remove-ads purchase; owners lose their banner. */
    default void requestConsent(Activity activity, boolean isPremium) {
        // False is written too, so a non-owner overwrites an earlier true.
        ConsentCallbacksDefaults.requestConsent(this, activity, isPremium);
    }

    /**
     * The default is always 0.
     */
    default int isActivityAllowed(Activity activity) {
        return ConsentCallbacksDefaults.isActivityAllowed(this, activity);
    }

    /**
     * The default does nothing.
     */
    default void launchActivityForResult(Activity activity, int requestCode) {
        ConsentCallbacksDefaults.launchActivityForResult(this, activity, requestCode);
    }

    /** Called once the banner is gone for a premium user. */
    default void onBannerHidden() {
    }
}
