/*
 * Dagger factory method that asks AnalyticsModule for a PremiumCheck built on the given
 * preferences repository, and rejects a null result.
 */
package common;

import app.premium.PremiumCheck;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import preferences.PreferencesRepository;

public abstract class RepositoryProvider implements Factory {
    public static PremiumCheck provideRepository(PreferencesRepository preferencesRepository) {
        return (PremiumCheck) Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createRepository(preferencesRepository));
    }
}
