/*
 * Static dependency-injection provider method that delegates to the factory singleton and fails if
 * it returns null, so each provision yields a fresh MediationAdManager.
 */
package app.ads;

import android.content.Context;

import app.premium.PremiumCheck;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the ad manager for dependency injection.
 */
public abstract class AdManagerProvider implements Factory {
    public static final AdManager createAdManager(Context context, PremiumCheck isPremiumUseCase) {
        return Preconditions.checkNotNullFromProvides(AdManagerFactory.INSTANCE.createAdManager(context, isPremiumUseCase));
    }
}
