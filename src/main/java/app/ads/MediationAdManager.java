/*
 * Drives ads through the Chartboost mediation SDK: startSdk starts the SDK unless the user is
 * premium or the device is below Android 8.0, and the start callback caches an interstitial and
 * then a banner. Each load creates a new ad object that replaces the stored one, and a failed load
 * retries with an incremented counter until the counter reaches four. Load results are kept in
 * interstitialReady and in a state flow that callers can observe for the banner. Showing the
 * interstitial or the banner before a load has created the ad object throws, while removeBanner
 * and destroy tolerate a missing ad.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.chartboost.sdk.Mediation;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;

import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.*;

import kotlin.jvm.functions.Function0;

import app.premium.PremiumCheck;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mediation ad manager that loads a banner and an interstitial and retries
 * failed loads up to four times.
 */
public final class MediationAdManager implements AdManager {
    private final Context context;
    private final PremiumCheck premiumUseCase;
    private Banner banner;
    private Interstitial interstitial;
    /**
     * Set false at the start of each interstitial load and true only when that load's cache
     * callback reports no error; destroy also clears it.
     */
    private boolean interstitialReady;
    /**
     * Starts as a no-op and is replaced by each showInterstitial call; it runs whenever an
     * interstitial is dismissed.
     */
    private Function0 closeAction = MediationAdManager::defaultCloseAction;
    private Function0 dismissAction = MediationAdManager::defaultDismissAction;
    /**
     * Starts false, is set from each banner cache result and is reset to false by removeBanner.
     */
    private final MutableStateFlow bannerLoadedState = StateFlowKt.MutableStateFlow(false);
    /**
     * Mediation descriptor passed to every banner and interstitial this manager creates.
     */
    private final Mediation adConfig;
    /**
     * Single placement name shared by the banner and the interstitial.
     */
    private final String placement;

    public MediationAdManager(Context context, PremiumCheck isPremiumUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");

        this.context = context;
        this.premiumUseCase = isPremiumUseCase;

        adConfig = new Mediation("Mediation", "1.0.0", "1.0.0.1");

        placement = "location";
    }

    private void onInterstitialDismissed() {
        closeInterstitialAndReload();
    }

    private void retryInterstitial(int attempt) {
        loadInterstitial(attempt);
    }

    private void setInterstitialReady(boolean ready) {
        interstitialReady = ready;
    }


    /**
     * The caller's close action runs first, then a fresh interstitial load starts at retry 0 so
     * the next showInterstitial has an ad object to show.
     */
    private void closeInterstitialAndReload() {
        closeAction.invoke();
        loadInterstitial(0);
    }

    /**
     * Both ads are loaded only after the SDK reports that it started.
     */
    private static void onSdkStarted(MediationAdManager manager, StartError result)  {
        // Both chains begin at retry 0, giving each up to five load attempts.
        manager.loadInterstitial(0);
        manager.loadBanner(0);
    }

    /**
     * True for premium users or API levels below 26 (Android 8.0); only startSdk consults it.
     */
    private boolean shouldSkipAds() {
        return premiumUseCase.invoke() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Creates a new Interstitial on every call and stores it in the field before caching, so
     * showInterstitial targets the most recent request.
     */
    private void loadInterstitial(int retry) {
        interstitialReady = false;

        var interstitialAd = new Interstitial(placement,
                new InterstitialCallback() {
                    @Override
                    public void onAdClicked(ClickEvent event, ClickError error) {

                    }

                    @Override
                    public void onImpressionRecorded(ImpressionEvent event) {

                    }

                    @Override
                    public void onAdLoaded(CacheEvent event, CacheError error) {
                        setInterstitialReady(error == null);
                        // Retry bound worked through: loads run with retry 0, 1, 2, 3 and 4; a
                        // failure at 4 fails the 4 < 4 test, so a chain makes at most five loads
                        // and readiness stays false.
                        if (error != null && retry < 4) {
                            retryInterstitial(retry + 1);
                        }
                    }

                    @Override
                    public void onAdDismiss(DismissEvent event) {
                        // Runs the caller's close action and then starts a new load.
                        onInterstitialDismissed();
                    }

                    @Override
                    public void onAdRequestedToShow(ShowEvent event) {

                    }

                    @Override
                    public void onAdShown(ShowEvent event, ShowError error) {
                        if (error == null) {
                            onInterstitialDismissed();
                        }
                    }
                }, adConfig);

        interstitial = interstitialAd;
        interstitialAd.cache();
    }

    private static Unit defaultCloseAction() {
        return Unit.INSTANCE;
    }

    private static Unit defaultDismissAction() {
        return Unit.INSTANCE;
    }

    /**
     * Removes the view from its current ViewGroup parent, if any; Android throws when adding a
     * view that still has a parent, so this runs before any addView.
     */
    private void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentGroup != null) {
            parentGroup.removeView(view);
        }
    }

    @Override
    public void showInterstitial(Function0 onInterstitialClosed) {
        Intrinsics.checkNotNullParameter(onInterstitialClosed, "onInterstitialClosed");
        // Throws UninitializedPropertyAccessException when no load has created an interstitial
        // yet, so startSdk's callback must have run first; readiness is not checked here, and
        // callers can consult isInterstitialReady.
        Interstitial instance = interstitial;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        }
        instance.show();
        // The close action is stored after show() returns and replaces any earlier one; it stays
        // set for later dismissals until the next call.
        this.closeAction = onInterstitialClosed;
    }

    @Override
    public void removeBanner() {
        try {
            // Does nothing when no banner exists; otherwise takes it out of its parent view,
            // detaches it in the SDK and marks the banner as not loaded. Any exception is
            // swallowed, so callers such as loadBanner and destroy carry on.
            if (banner != null) {
                Banner bannerAdView = banner;
                if (bannerAdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    bannerAdView = null;
                }
                detachFromParent(bannerAdView);
                Banner bannerAdView2 = banner;
                Banner bannerToDestroy = null;
                if (bannerAdView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                } else {
                    bannerToDestroy = bannerAdView2;
                }
                bannerToDestroy.detach();
                getBannerLoadedState().setValue(false);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showBanner(FrameLayout container) {
        // Requires a banner created by loadBanner, else it throws. The container is emptied and
        // the banner detached from any previous parent before addView, so the same banner can move
        // between containers without an exception.
        Intrinsics.checkNotNullParameter(container, "container");
        Banner bannerAd = banner;
        if (bannerAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
        }
        bannerAd.show();
        container.removeAllViews();
        bannerAd = banner;
        if (bannerAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
        }
        detachFromParent(bannerAd);
        bannerAd = banner;
        if (bannerAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
        }
        container.addView(bannerAd);
    }

    @Override
    public void destroy() {
        try {
            // Clears the SDK cache of the current interstitial and marks it not ready, then
            // releases the banner; exceptions are swallowed so teardown never throws.
            if (interstitial != null) {
                Interstitial instance = interstitial;
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitial");
                }
                instance.clearCache();
                interstitialReady = false;
            }
            removeBanner();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    @Override
    public void loadBanner(int retry) {
        // The replacement banner is built at standard size before the old one is released.
        var bannerAd  = new Banner(context,
                placement, Banner.BannerSize.STANDARD, new BannerCallback() {
            @Override
            public void onImpressionRecorded(ImpressionEvent event) {

            }

            @Override
            public void onAdLoaded(CacheEvent event, CacheError error) {
                var isAdLoaded = error == null;
                // Observers see true only for a successful load; every failure publishes false,
                // even while retries remain.
                getBannerLoadedState().setValue(isAdLoaded);

                if (error != null) {
                    // Same bound as the interstitial: retry 0 through 4, so at most five attempts;
                    // each retry builds a new Banner and releases the previous one.
                    if (retry < 4) {
                        loadBanner(retry + 1);
                    }
                }
            }

            @Override
            public void onAdClicked(ClickEvent event, ClickError error) {

            }

            @Override
            public void onAdRequestedToShow(ShowEvent event) {

            }

            @Override
            public void onAdShown(ShowEvent event, ShowError error) {

            }
        }, adConfig);


        // The field points at the newest banner before loading starts, so showBanner and
        // removeBanner act on it. The banner it replaces is released first.
        removeBanner();
        banner = bannerAd;
        bannerAd.cache();
    }

    @Override
    public void startSdk() {
        // Premium users and devices below SDK 26 do not start the SDK, so no ads are loaded from
        // this path.
        if (!shouldSkipAds()) {
            Context ctx = this.context;
            // App id and signature come from string resources and are checked for null before the
            // SDK starts.
            String appId = this.context.getString(AdStrings.chartboostAppIdRes);
            Intrinsics.checkNotNullExpressionValue(appId, "getString(...)");
            String appSignature = this.context.getString(AdStrings.chartboostAppSignatureRes);
            Intrinsics.checkNotNullExpressionValue(appSignature, "getString(...)");
            // The start callback captures this manager and starts both ad loads.
            com.chartboost.sdk.Chartboost.startWithAppId(ctx, appId, appSignature, (StartError it) -> onSdkStarted(this, it));
        }
    }

    @Override
    public MutableStateFlow getBannerLoadedState() {
        return this.bannerLoadedState;
    }
}
