/*
 * Implements the ads contract with two ad managers, trying applovin first and chartboost second.
 * When premiumCheck reports premium, every ad call does nothing or runs its callback at once.
 * Banner loading goes through AdPresenter's consent request. showBanner then fills the container
 * from whichever manager has a banner. resumeBanner reuses showBanner only for an empty container,
 * and destroy releases both managers' banners.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.premium.PremiumCheck;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * AdsController over the AppLovin manager, with Chartboost as the fallback. Banners wait for the
 * ad consent of the User Messaging Platform.
 */
public final class AdMobAdManager implements AdsController {
    private final Context context;
    private final app.applovin.AdManager applovin;
    private final app.ads.AdManager chartboost;
    private final PremiumCheck premiumCheck;

    public AdMobAdManager(Context context, app.applovin.AdManager applovin, app.ads.AdManager chartboost, PremiumCheck premiumCheck) {
        this.context = context;
        this.applovin = applovin;
        this.chartboost = chartboost;
        this.premiumCheck = premiumCheck;
    }

    @Override
    public void runWhenReady(Function0 action) {
        action.invoke();
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout container) {
        if (!isAdsEnabled()) {
            container.removeAllViews();
            return;
        }
        // Loading and showing sit inside the callback, so neither happens until requestConsent
        // invokes it; the lambda returns Unit because the callback is a Kotlin function.
        AdPresenter.instance.requestConsent(activity, false, null, () -> {
            applovin.loadBanner(activity);
            showBanner(container);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void resumeBanner(Activity activity, FrameLayout container) {
        if (!isAdsEnabled()) {
            container.removeAllViews();
        } else if (container.getChildCount() == 0) {
            showBanner(container);
        }
    }

    /** The AppLovin banner fills the slot unless only Chartboost has a banner loaded. */
    private void showBanner(FrameLayout container) {
        // Boolean.TRUE.equals treats a null state value as not loaded, so chartboost is chosen
        // only when its state is exactly true and applovin has nothing loaded.
        if (!applovin.isBannerLoaded() && Boolean.TRUE.equals(chartboost.getBannerLoadedState().getValue())) {
            chartboost.showBanner(container);
        } else {
            applovin.showBanner(container);
        }
    }

    @Override
    public void destroy() {
        chartboost.removeBanner();
        applovin.destroyBanner();
    }

    @Override
    public void showAd(Function0 onClosed) {
        // Each branch either hands onClosed to a manager or calls it directly, so callers can
        // continue their flow in onClosed whether or not an ad appears.
        if (!isAdsEnabled()) {
            onClosed.invoke();
        } else if (applovin.isInterstitialReady()) {
            applovin.showInterstitial(onClosed);
        } else if (chartboost.isInterstitialReady()) {
            chartboost.showInterstitial(onClosed);
        } else {
            onClosed.invoke();
        }
    }

    @Override
    public boolean shouldShowExitDialog() {
        return isAdsEnabled();
    }

    @Override
    public boolean isAdsEnabled() {
        return !premiumCheck.invoke();
    }

    /** No native ad is loaded in this build, so the slot stays hidden. */
    @Override
    public void populateNativeAd(NativeAdView adView, MediaView media, TextView headline, TextView body,
            Button callToAction, ImageView icon, RatingBar stars) {
        adView.setVisibility(View.GONE);
    }
}
