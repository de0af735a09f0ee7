package app.ads2;

import android.content.Context;

import app.premium.PremiumCheck;

import yd.t_2;

public final class AdManagerFactory {
    public static final AdManagerFactory instance = new AdManagerFactory();

    private AdManagerFactory() {}

    /**
     * Always returns the AppLovin implementation; a null argument is rejected by the checks.
     */
    public final AdManager createAdManager(Context context, PremiumCheck isPremiumUseCase) {
        t_2.f(context, "context");
        t_2.f(isPremiumUseCase, "isPremiumUseCase");

        return new AppLovinAdManager(context, isPremiumUseCase);
    }
}
