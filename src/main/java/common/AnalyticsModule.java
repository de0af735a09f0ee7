/*
 * Singleton module that builds two dependencies: a new FirebaseAnalyticsLogger on each
 * createAnalyticsLogger call, and a PremiumCheckImpl backed by the given preferences repository.
 * The two provider classes call into it.
 */
package common;

import app.premium.PremiumCheck;

import app.premium.PremiumCheckImpl;

import preferences.PreferencesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsModule {
    public static final AnalyticsModule INSTANCE = new AnalyticsModule();

    private AnalyticsModule() {
    }

    public final AnalyticsLogger createAnalyticsLogger() {
        return new FirebaseAnalyticsLogger();
    }

    public final PremiumCheck createRepository(PreferencesRepository preferencesRepository) {
        Intrinsics.checkNotNullParameter(preferencesRepository, "sharedPreferencesRepository");
        return new PremiumCheckImpl(preferencesRepository);
    }
}
