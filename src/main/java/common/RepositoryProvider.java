package common;

import app.premium.PremiumCheck;

import inject.Factory;

import inject.Preconditions;

import preferences.PreferencesRepository;

public abstract class RepositoryProvider implements Factory {
    /**
     * Generated provider for the premium check, built from the given preferences repository; it
     * throws if the module returns null.
     */
    public static PremiumCheck provideRepository(PreferencesRepository preferencesRepository) {
        return (PremiumCheck) Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createRepository(preferencesRepository));
    }
}
