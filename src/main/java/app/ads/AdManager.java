/*
 * Ad operations contract: start the SDK, load, show and remove a banner, show an interstitial with
 * a close callback, check readiness, observe banner load state, and tear down.
 */
package app.ads;

import android.widget.FrameLayout;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Loads and shows banner and interstitial ads.
 */
public interface AdManager {
    void showInterstitial(kotlin.jvm.functions.Function0 onInterstitialClosed);

    void removeBanner();

    void showBanner(FrameLayout container);

    void destroy();

    boolean isInterstitialReady();

    void loadBanner(int retry);

    void startSdk();

    StateFlow getBannerLoadedState();
}
