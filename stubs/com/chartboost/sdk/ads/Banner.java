/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: ads load nothing and report no fill. */
package com.chartboost.sdk.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;

public class Banner extends FrameLayout {
    public enum BannerSize { STANDARD }

    private final BannerCallback callback;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.callback = callback;
    }

    public void cache() {
        // Always fails at once; Chartboost reports the load later, with a null error on success.
        callback.onAdLoaded(new CacheEvent(), new CacheError());
    }

    public void show() {
    }

    public void detach() {
    }
}
