/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: the provider name. */
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}
