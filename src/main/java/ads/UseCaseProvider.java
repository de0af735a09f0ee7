package ads;

import android.content.Context;

import applovin.ApplovinRepository;
import chartboost.ChartboostRepository;
import app.premium.PremiumCheck;

import di.InstanceFactory;
import di.ProvisionChecks;

import advertising.AdsController;

public abstract class UseCaseProvider implements InstanceFactory {

    public static AdsController create(
            Context context,
            ApplovinRepository applovinRepository,
            ChartboostRepository chartboostRepository,
            PremiumCheck isPremiumUseCase
    ) {
        // Delegates to the shared factory and passes the result through checkProvided before
        // casting it.
        return (AdsController) ProvisionChecks.checkProvided(
                UseCaseFactory.instance.create(context, applovinRepository, chartboostRepository, isPremiumUseCase)
        );
    }
}
