/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: ads load nothing and report no fill. */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity context) {
        super(adUnitId);
    }
}
