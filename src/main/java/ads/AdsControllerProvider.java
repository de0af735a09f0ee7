/*
 * Provider entry point that builds the AdsController through AdsControllerFactory.instance.
 */
package ads;

import android.content.Context;

import app.premium.PremiumCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ads.AdsController;

public abstract class AdsControllerProvider implements Factory {

    /**
     * Static, so callers need no instance of this abstract class. checkNotNullFromProvides makes a
     * null result fail here rather than at a later use.
     */
    public static AdsController create(
            Context context,
            app.applovin.AdManager applovinRepository,
            app.ads.AdManager chartboostRepository,
            PremiumCheck isPremiumUseCase
    ) {
        // Delegates to the shared factory and passes the result through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
                AdsControllerFactory.instance.create(context, applovinRepository, chartboostRepository, isPremiumUseCase)
        );
    }
}
