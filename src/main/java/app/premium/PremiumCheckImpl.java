/*
 * Answers the premium query by reading the boolean stored under the "isPremium" key from the
 * repository passed in at construction. Nothing is cached, so every call asks the repository
 * again.
 */
package app.premium;

import kotlin.jvm.internal.Intrinsics;

import preferences.PreferencesRepository;

public final class PremiumCheckImpl implements PremiumCheck {

    private final PreferencesRepository repository;

    public PremiumCheckImpl(PreferencesRepository sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.repository = sharedPreferencesRepository;
    }

    @Override
    public boolean invoke() {
        return this.repository.getBoolean("isPremium");
    }
}
