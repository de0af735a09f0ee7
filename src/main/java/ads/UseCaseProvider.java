package ads;

import android.content.Context;

import applovin.ApplovinRepository;
import chartboost.ChartboostRepository;
import app.premium.PremiumCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import advertising.AdsController;

public abstract class UseCaseProvider implements Factory {

    public static AdsController create(
            Context context,
            ApplovinRepository applovinRepository,
            ChartboostRepository chartboostRepository,
            PremiumCheck isPremiumUseCase
    ) {
        // Delegates to the shared factory and passes the result through checkProvided before
        // casting it.
        return (AdsController) Preconditions.checkNotNullFromProvides(
                UseCaseFactory.instance.create(context, applovinRepository, chartboostRepository, isPremiumUseCase)
        );
    }
}
