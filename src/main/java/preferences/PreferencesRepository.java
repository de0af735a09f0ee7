package preferences;

/**
 * Key-value settings of the app. A missing int reads as -1, a missing boolean as false.
 */
public interface PreferencesRepository {
    /**
     * Returns -1 for an absent key, so a stored -1 reads the same as no value.
     */
    int getInt(String key);

    void putInt(String key, int value);

    boolean getBoolean(String key);

    void putBoolean(String key, boolean value);
}
