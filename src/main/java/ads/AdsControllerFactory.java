/*
 * Builds the app's AdsController as an AdMobAdManager, passing in the context, both ad
 * repositories and the premium check. The private constructor makes the shared instance the only
 * entry point.
 */
package ads;

import android.content.Context;

import app.premium.PremiumCheck;

import ads.AdsController;

import kotlin.jvm.internal.Intrinsics;

public final class AdsControllerFactory {

    public static final AdsControllerFactory instance = new AdsControllerFactory();

    private AdsControllerFactory() {
    }

    public final AdsController create(
            Context context,
            app.applovin.AdManager applovinRepository,
            app.ads.AdManager chartboostRepository,
            PremiumCheck isPremiumUseCase
    ) {
        // Each dependency is checked before construction, so a null fails with its parameter name.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applovinRepository, "applovinRepository");
        Intrinsics.checkNotNullParameter(chartboostRepository, "chartboostRepository");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        return new AdMobAdManager(context, applovinRepository, chartboostRepository, isPremiumUseCase);
    }
}
