package ads;

import android.content.Context;

import applovin.ApplovinRepository;
import chartboost.ChartboostRepository;
import app.premium.PremiumCheck;

import advertising.AdsController;

import runtime.ParamChecks;

public final class UseCaseFactory {

    /**
     * Shared stateless instance; the constructor is private.
     */
    public static final UseCaseFactory instance = new UseCaseFactory();

    private UseCaseFactory() {
    }

    public final AdsController create(
            Context context,
            ApplovinRepository applovinRepository,
            ChartboostRepository chartboostRepository,
            PremiumCheck isPremiumUseCase
    ) {
        // Every argument is checked under its parameter name before any manager is built.
        ParamChecks.checkParam(context, "context");
        ParamChecks.checkParam(applovinRepository, "applovinRepository");
        ParamChecks.checkParam(chartboostRepository, "chartboostRepository");
        ParamChecks.checkParam(isPremiumUseCase, "isPremiumUseCase");
        // Each call builds a new AdMobAdManager; nothing is cached.
        return new AdMobAdManager(context, applovinRepository, chartboostRepository, isPremiumUseCase);
    }
}
