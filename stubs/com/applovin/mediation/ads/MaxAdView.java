/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: ads load nothing and report no fill. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Fails at once on this thread, where MAX calls back after a network load.
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
