/*
 * Static setters that write the application's injected fields; injectApplication in AppComponent
 * calls all three. They assign the fields directly and check nothing, so a null argument is stored
 * as is.
 */
package app.di;

import ads.AdsController;

import androidx.hilt.work.HiltWorkerFactory;

import com.evrevia.sgraffito.core.SgraffitoApplication;

import app.premium.PremiumCheck;

public abstract class AppFieldInjector {

    public static void setAdsController(SgraffitoApplication instance, AdsController adsController) {
        instance.adsController = adsController;
    }

    public static void setSettings(SgraffitoApplication instance, PremiumCheck premiumCheck) {
        instance.settingsStore = premiumCheck;
    }

    public static void setWorkerFactory(SgraffitoApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
