/*
 * Declares the ad operations the app relies on: a banner loading flow, SDK setup from an activity,
 * banner placement and release, interstitials with a closing callback, app-open ads and full
 * teardown.
 */
package app.applovin;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

public interface AdManager {

    StateFlow getLoadingState();

    void initialize(Activity activity);

    void loadBanner(Activity activity);
    void showBanner(FrameLayout container);
    void destroyBanner();
    boolean isBannerLoaded();

    void showInterstitial(Function0 callback);
    boolean isInterstitialReady();

    boolean isAppOpenReady();
    void showAppOpenAd();

    void destroy();
}
