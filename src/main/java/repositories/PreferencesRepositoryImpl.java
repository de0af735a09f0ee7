/*
 * Stores settings in one SharedPreferences file, each read falling back to a fixed default.
 */
package repositories;

import android.content.SharedPreferences;

import preferences.PreferencesRepository;

/**
 * PreferencesRepository over one SharedPreferences file; writes are applied asynchronously.
 */
public final class PreferencesRepositoryImpl implements PreferencesRepository {
    private final SharedPreferences preferences;

    public PreferencesRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public int getInt(String key) {
        // A missing key reads as -1, so -1 cannot be told apart from an unset value.
        return preferences.getInt(key, -1);
    }

    @Override
    public void putInt(String key, int value) {
        // apply updates the in-memory values at once, so reads in this process see the new value
        // before the disk write ends.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key) {
        // A missing key reads as false, the same as a stored false.
        return preferences.getBoolean(key, false);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
