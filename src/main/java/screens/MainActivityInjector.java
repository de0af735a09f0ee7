/*
 * Writes each of MainActivity's injected dependencies straight into one of its public fields, one
 * static method per field; the class keeps no state and cannot be instantiated. Field names do not
 * always echo the parameter type or method name, so go by each body when tracing where a
 * dependency lands.
 */
package screens;

import com.evrevia.sgraffito.presentation.MainActivity;

import ads.AdsController;
import ads.ConsentManager;
import app.imageio.MediaRepository;
import app.premium.PremiumCheck;
import navigation.Navigator;
import preferences.PreferencesRepository;

/**
 * Sets MainActivity's injected fields.
 */
public final class MainActivityInjector {
    private MainActivityInjector() {
    }

    public static void injectNavigator(MainActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    /**
     * Stores the ConsentManager in the consent field.
     */
    public static void injectBannerController(MainActivity activity, ConsentManager consent) {
        activity.consent = consent;
    }

    public static void injectPreferencesRepository(MainActivity activity, PreferencesRepository repository) {
        activity.sharedPreferencesRepository = repository;
    }

    public static void injectAdsController(MainActivity activity, AdsController adsController) {
        activity.adsRepository = adsController;
    }

    /**
     * Two AdManager types share a simple name in different packages, so each is written fully
     * qualified; this method and the next fill separate fields.
     */
    public static void injectAdManager(MainActivity activity, app.applovin.AdManager adManager) {
        activity.applovinRepository = adManager;
    }

    public static void injectAltAdManager(MainActivity activity, app.ads.AdManager adManager) {
        activity.chartboostRepository = adManager;
    }

    public static void injectMediaRepository(MainActivity activity, MediaRepository repository) {
        activity.imageActionsRepository = repository;
    }

    public static void injectPremiumCheck(MainActivity activity, PremiumCheck premiumCheck) {
        activity.isPremiumUseCase = premiumCheck;
    }
}
