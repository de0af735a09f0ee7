/*
 * Runs the consent flow of Google's User Messaging Platform and then always hands control back
 * through one callback. requestConsent builds the request parameters, optionally with debug
 * settings, and asks for a consent info update. On success, checkConsentAndLoadForm decides
 * whether a consent form has to be loaded and shown. Each path ends by invoking the caller's
 * onReady: ads already allowed, no form available, form dismissed, form load failed, or update
 * failed.
 */
package ads;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AdPresenter {

    /**
     * Single shared instance; the constructor is private, so this is the only way to reach
     * requestConsent.
     */
    public static final AdPresenter instance = new AdPresenter();

    private AdPresenter() {
    }

    /**
     * The checks run in order. If ads can already be requested, the callback runs at once.
     * Otherwise a form is loaded only when one is available. If neither holds, the callback still
     * runs, so the caller is never left waiting.
     */
    private static final void checkConsentAndLoadForm(
            final ConsentInformation consentInformation,
            final Function0 callback,
            final Activity activity
    ) {
        if (consentInformation.canRequestAds()) {
            callback.invoke();
            return;
        }

        if (consentInformation.isConsentFormAvailable()) {
            // A loaded form is shown straight away. A load failure skips the form and goes
            // directly to the callback.
            UserMessagingPlatform.loadConsentForm(activity, (ConsentForm it) -> showConsentForm(activity, callback, it), (FormError it) -> onConsentFormLoadFailed(callback, it));
            return;
        }

        callback.invoke();
    }

    private static final void showConsentForm(Activity activity, final Function0 callback, ConsentForm form) {
        // The callback runs when the form is dismissed, whatever FormError is passed.
        form.show(activity, (FormError it) -> onConsentFormDismissed(callback, it));
    }

    private static final void onConsentFormDismissed(Function0 callback, FormError it) {
        callback.invoke();
    }

    private static final void onConsentFormLoadFailed(Function0 callback, FormError it) {
        callback.invoke();
    }

    /**
     * The error is ignored, so a failed update still lets the caller continue.
     */
    private static final void onConsentInfoUpdateFailed(Function0 callback, FormError it) {
        callback.invoke();
    }

    public final void requestConsent(
            Activity activity,
            boolean debugGeography,
            String testDeviceId,
            Function0 onReady
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onReady, "onReady");

        // Debug settings are only attached when a debug geography or a test device is requested
        ConsentRequestParameters consentRequestParameters;
        // A blank test device id counts as absent. For example, "  " with debugGeography false
        // builds parameters without debug settings.
        if (debugGeography || (testDeviceId != null && !StringsKt.isBlank(testDeviceId))) {
            ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(activity);
            if (debugGeography) {
                builder.setDebugGeography(1);
            }
            if (testDeviceId != null && !StringsKt.isBlank(testDeviceId)) {
                builder.addTestDeviceHashedId(testDeviceId);
            }
            consentRequestParameters = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(builder.build())
                    .setTagForUnderAgeOfConsent(false)
                    .build();
        } else {
            consentRequestParameters = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();
        }

        // This same object is captured by the success lambda, so the check after the update reads
        // the refreshed state.
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                () -> checkConsentAndLoadForm(consentInformation, onReady, activity),
                (FormError it) -> onConsentInfoUpdateFailed(onReady, it)
        );
    }
}
