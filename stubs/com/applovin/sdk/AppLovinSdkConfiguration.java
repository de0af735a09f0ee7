/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: an empty configuration. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
