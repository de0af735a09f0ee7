/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: nothing creates a rewarded ad. */
package com.applovin.mediation.ads;

public class MaxRewardedAd {
    public void destroy() {
    }
}
