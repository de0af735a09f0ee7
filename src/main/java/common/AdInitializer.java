/*
 * Starts app-open ads for the process from its first construction by a non-premium user.
 */
package common;

import android.app.Application;

import com.evrevia.sgraffito.core.AppOpenManager;

import app.premium.PremiumCheck;

/**
 * Starts app-open ads once per process, unless the user is premium.
 */
public final class AdInitializer {
    private static boolean started;

    public AdInitializer(Application application, app.applovin.AdManager adManager, PremiumCheck premiumCheck) {
        // The static flag is read and set under the class lock. Until the ads have started, each
        // construction checks premium status again.
        synchronized (AdInitializer.class) {
            if (!started && !premiumCheck.invoke()) {
                started = true;
                new AppOpenManager(application, adManager);
            }
        }
    }
}
