/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: an ad value without content. */
package com.applovin.mediation;

public interface MaxAd {
}
