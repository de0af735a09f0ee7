/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: initialising completes at once with an empty configuration. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        // Calls back at once, where MAX finishes initialising later.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
