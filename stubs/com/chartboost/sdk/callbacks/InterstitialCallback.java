/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: interstitial callbacks. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.*;

public interface InterstitialCallback {
    void onImpressionRecorded(ImpressionEvent event);

    void onAdShown(ShowEvent event, ShowError error);

    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdClicked(ClickEvent event, ClickError error);

    void onAdRequestedToShow(ShowEvent event);

    void onAdDismiss(DismissEvent event);
}
