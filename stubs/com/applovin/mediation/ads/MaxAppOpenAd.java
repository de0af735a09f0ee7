/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: ads load nothing and report no fill. */
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
