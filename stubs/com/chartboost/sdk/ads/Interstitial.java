/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: ads load nothing and report no fill. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;

public class Interstitial {
    private final InterstitialCallback callback;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        this.callback = callback;
    }

    public void cache() {
        // Always fails at once; Chartboost reports the load later, with a null error on success.
        callback.onAdLoaded(new CacheEvent(), new CacheError());
    }

    public void show() {
    }

    public void clearCache() {
    }
}
