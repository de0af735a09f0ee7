/*
 * Runs a fixed sequence of service initializers at most once per flag setting, guarded by a
 * boolean that isInitialized reports.
 */
package app.init;

import android.content.Context;

import tracking.AdsInitializer;
import tracking.ConfigManager;
import tracking.CrashReporter;
import tracking.RemoteConfig;
import tracking.SessionTracker;

import support.LogInitializer;
import support.NotificationInitializer;
import support.Preconditions;
import support.StorageInitializer;

public class InitManager {
    /**
     * Starts false; setInitialized can also set it, including back to false, which lets initialize
     * run the whole sequence again.
     */
    private boolean initialized;

    private void checkContext(final Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    void initialize(final Context context) {
        checkContext(context);
        if (!isInitialized()) {
            // The flag is set before any initializer runs, so a call made during setup returns at
            // once. If an initializer throws, later calls still skip the whole sequence.
            setInitialized(true);
            // Initializers run in this order, each given the same context.
            AdsInitializer.getInstance()
                          .initialize(context);
            ConfigManager.getInstance()
                         .initialize(context);
            LogInitializer.initialize(context);
            StorageInitializer.initialize(context);
            NotificationInitializer.initialize(context);
            SessionTracker.getInstance()
                          .initialize(context);
            CrashReporter.getInstance()
                         .initialize(context);
            RemoteConfig.getInstance()
                        .initialize(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
