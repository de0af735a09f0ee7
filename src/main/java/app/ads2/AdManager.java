package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import ne.e_2;

import xd.a_2;

/**
 * Shared ad contract; the banner load state is exposed through getLoadingState, and premium checks
 * apply during initialization.
 */
public interface AdManager {

    e_2 getLoadingState();

    void initialize2(Activity activity);

    void loadBanner(Activity activity);
    void showBanner(FrameLayout container);
    void destroyBanner();
    boolean isBannerLoaded();

    void showInterstitial(a_2 callback);
    boolean isInterstitialReady();

    boolean isAppOpenReady();
    void showAppOpenAd();

    void destroy();
}
