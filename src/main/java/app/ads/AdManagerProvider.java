package app.ads;

import android.content.Context;

import app.premium.PremiumCheck;

import hd.c_2;
import hd.d_2;

/**
 * Provides the ad manager for dependency injection.
 */
public abstract class AdManagerProvider implements d_2 {
    /**
     * Static entry for dependency injection; returns a new manager from the factory on each call.
     */
    public static final AdManager createAdManager(Context context, PremiumCheck isPremiumUseCase) {
        return (AdManager) c_2.c(AdManagerFactory.INSTANCE.createAdManager(context, isPremiumUseCase));
    }
}
