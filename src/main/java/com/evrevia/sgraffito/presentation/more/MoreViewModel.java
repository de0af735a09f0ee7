/*
 * Backs the More screen: each click logs an analytics event and then opens a store page or the
 * share flow through the navigator. Package names come from string resources, except for rating,
 * which uses this app's own package. It also reads and writes the consent status kept under the
 * "huaweiConsentStatus" preference and publishes, on each screen show, whether a status has been
 * stored.
 */
package com.evrevia.sgraffito.presentation.more;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drawingpad.paint.brushes.R;

import ads.ConsentManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import navigation.Navigator;

import preferences.PreferencesRepository;

import common.AnalyticsLogger;
import common.AnalyticsEvent;

public final class MoreViewModel extends ViewModel {
    private final Application application;
    private final Navigator navigator;
    private final AnalyticsLogger tracker;
    private final ConsentManager consentInterface;
    private final PreferencesRepository sharedPreferencesRepository;
    /**
     * Only onScreenShown sets this, so observers see nothing before the first call.
     */
    private final MutableLiveData huaweiConsentStatus;

    public MoreViewModel(Application application, Navigator navigator, AnalyticsLogger firebaseTracker,
            ConsentManager consentInterface, PreferencesRepository sharedPreferencesRepository) {
        super();
        this.application = application;
        this.navigator = navigator;
        tracker = firebaseTracker;
        this.consentInterface = consentInterface;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        huaweiConsentStatus = new MutableLiveData();
    }

    public final LiveData getHuaweiConsentStatus() {
        return huaweiConsentStatus;
    }

    /**
     * Reads the stored value each time the screen shows, so a status saved by showConsentForm
     * appears on the next show.
     */
    public final void onScreenShown() {
        tracker.log(AnalyticsEvent.MoreAppsViewEvent.INSTANCE);
        // true once a consent status has been stored
        huaweiConsentStatus.setValue(sharedPreferencesRepository.getInt("huaweiConsentStatus") != -1);
    }

    public final void showConsentForm(WeakReference weakReference) {
        // The callback stores the reported status as an int; the status must be a Number, or the
        // cast throws ClassCastException.
        consentInterface.requestConsent(weakReference, true, status -> {
            sharedPreferencesRepository.putInt("huaweiConsentStatus", ((Number) status).intValue());
            return Unit.INSTANCE;
        });
    }

    public final void onColorMatchClicked() {
        tracker.log(AnalyticsEvent.MoreAppsColorMatchEvent.INSTANCE);
        Navigator navigator = this.navigator;
        String packageName = application.getApplicationContext().getString(R.string.colorMatchPkg);
        navigator.openAppInStore(packageName);
    }

    public final void onRateAppClicked() {
        tracker.log(AnalyticsEvent.HomeTapRateAppEvent.INSTANCE);
        Navigator navigator = this.navigator;
        // Rating opens the store page of the running app itself, unlike the other store links,
        // which name another package.
        String packageName = application.getApplicationContext().getPackageName();
        navigator.openAppInStore(packageName);
    }

    public final void onShareAppClicked() {
        tracker.log(AnalyticsEvent.HomeTapShareAppEvent.INSTANCE);
        // Sharing does not go through the store and instead hands the message's string resource id
        // to the navigator.
        navigator.shareApp(R.string.share_app_to_friends);
    }

    public final void onWordchyClicked() {
        tracker.log(AnalyticsEvent.WordchyAppEvent.INSTANCE);
        Navigator navigator = this.navigator;
        String packageName = application.getApplicationContext().getString(R.string.wordchyPkg);
        navigator.openAppInStore(packageName);
    }

    public final void openMotivate() {
        tracker.log(AnalyticsEvent.MotivateAppEvent.INSTANCE);
        // Follows the same store path as the other links, written inline.
        navigator.openAppInStore(application.getApplicationContext().getString(R.string.motivatePkg));
    }
}
