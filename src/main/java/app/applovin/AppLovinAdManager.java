/*
 * Wraps the AppLovin MAX SDK to load and show banner, interstitial and app-open ads for
 * non-premium users. initialize starts the SDK, and once the SDK reports ready it requests all
 * three formats. Each ad object is created once, kept in a field and reused for later loads.
 * Listener callbacks update per-format loaded flags or the shared loading flow, and a failed load
 * or display schedules another load after an exponential delay counted per format. Creation,
 * loading and teardown are posted through AppLovinSdkUtils, and destroy sets a flag that stops
 * pending retries until initialize clears it.
 */
package app.applovin;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;

import app.premium.PremiumCheck;

import kotlin.Unit;

import com.drawingpad.paint.brushes.R;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinAdManager implements AdManager {
    private final Context context;
    private final PremiumCheck premiumUseCase;

    /**
     * Holds a Boolean that only the banner writes. It becomes true when a banner loads, and false
     * while a banner is requested, after a failure and after release. isBannerLoaded reads it.
     */
    private final MutableStateFlow loadingState;

    private MaxAdView bannerAd;
    /**
     * Counts consecutive banner failures since the last success. It sets the next retry delay and
     * is reset to 0 in onAdLoaded.
     */
    private int bannerRetryCount;

    private MaxInterstitialAd interstitialAd;
    /**
     * Set by the interstitial listener. isInterstitialReady requires this flag as well as the
     * SDK's own isReady.
     */
    private boolean interstitialLoaded;
    private int interstitialRetryCount;
    /**
     * Runs when a shown interstitial is hidden or fails to display. It starts as a no-op and is
     * replaced each time showInterstitial actually shows an ad.
     */
    private Function0 interstitialClosedCallback;

    private MaxRewardedAd rewardedAd;
    private boolean rewardedLoaded;

    private MaxAppOpenAd appOpenAd;
    private boolean appOpenLoaded;
    /** Set by destroy, so pending retries do not rebuild ads on a destroyed activity. */
    private boolean destroyed;
    /**
     * Counts consecutive app-open load or display failures and is reset to 0 on a successful load.
     */
    private int appOpenRetryCount;
    private Function0 appOpenClosedCallback;

    public AppLovinAdManager(Context context, PremiumCheck isPremiumUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        this.context = context;
        this.premiumUseCase = isPremiumUseCase;
        // The no-op defaults mean the callback fields hold a function before showInterstitial ever
        // supplies one.
        this.interstitialClosedCallback = () -> defaultInterstitialCallback();
        this.appOpenClosedCallback = () -> defaultAppOpenCallback();
        // Starts false because no banner exists until the banner listener reports a load.
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public MutableStateFlow getLoadingState() {
        return this.loadingState;
    }

    @Override
    public void initialize(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Re-arms retries after an earlier destroy, since each run*Retry method skips loading
        // while this flag is set.
        this.destroyed = false;
        // Premium status is checked only here. A premium user gets no SDK setup, so none of the
        // loads in onSdkInitialized run.
        if (!this.isPremium()) {
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(this.context.getString(AdResourceIds.sdkKeyRes))
                    .setMediationProvider(AppLovinMediationProvider.MAX)
                    .build();

            // The completion lambda runs once the SDK has finished initializing, and only then are
            // ads requested.
            AppLovinSdk.getInstance(this.context).initialize(initConfig, (config) -> {
                onSdkInitialized(this, activity, config);
            });
        }
    }

    /**
     * Requests the interstitial, banner and app-open ads in that order. Each call posts its own
     * work to the UI thread, and the configuration argument is not read.
     */
    private static void onSdkInitialized(AppLovinAdManager manager, Activity activity, AppLovinSdkConfiguration configuration) {
        manager.loadInterstitial(activity);
        manager.loadBanner(activity);
        manager.loadAppOpenAd();
    }

    private boolean isPremium() {
        return this.premiumUseCase.invoke();
    }

    @Override
    public void loadBanner(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The banner is created and loaded on the UI thread because MaxAdView is a View built with
        // the activity.
        AppLovinSdkUtils.runOnUiThread(() -> createAndLoadBanner(this, activity));
    }

    private static void createAndLoadBanner(AppLovinAdManager manager, Activity activity) {
        // The banner view and its listener are built only once. Later calls, including backoff
        // retries, reuse the view and just call loadAd again.
        if (manager.bannerAd == null) {
            MaxAdView adView = new MaxAdView(manager.context.getString(AdResourceIds.bannerAdUnitIdRes), activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // A success publishes true to observers and resets the failure count, so the
                    // next failure waits 2 seconds again.
                    manager.getLoadingState().setValue(Boolean.TRUE);
                    setBannerRetryCount(manager, 0);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(error, "error");
                    // A display failure is treated like a load failure: the flow goes false and
                    // another load is scheduled after the backoff delay.
                    manager.getLoadingState().setValue(Boolean.FALSE);
                    retryBannerAfterFailure(manager, activity);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                    Intrinsics.checkNotNullParameter(error, "error");
                    manager.getLoadingState().setValue(Boolean.FALSE);
                    retryBannerAfterFailure(manager, activity);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }
            });
            // -1 is MATCH_PARENT, so the banner takes the full width, with its height taken from
            // the banner_height dimension resource.
            adView.setLayoutParams(new FrameLayout.LayoutParams(-1, activity.getResources().getDimensionPixelSize(R.dimen.banner_height)));
            manager.bannerAd = adView;
        }

        // Marks the banner as not loaded before each request, so isBannerLoaded stays false until
        // onAdLoaded fires.
        manager.getLoadingState().setValue(Boolean.FALSE);
        MaxAdView banner = manager.bannerAd;
        if (banner != null) {
            banner.loadAd();
        }

    }

    @Override
    public boolean isBannerLoaded() {
        // Unboxes the flow's current Boolean. It reflects the last banner event, not whether the
        // view is attached to a container.
        return (Boolean) this.getLoadingState().getValue();
    }

    private void loadInterstitial(Activity activity) {
        AppLovinSdkUtils.runOnUiThread(() -> createAndLoadInterstitial(this, activity));
    }

    private static void createAndLoadInterstitial(AppLovinAdManager manager, Activity activity) {
        // The interstitial object and its listener are created once and reused for every reload.
        if (manager.interstitialAd == null) {
            MaxInterstitialAd ad = new MaxInterstitialAd(manager.context.getString(AdResourceIds.interstitialAdUnitIdRes), activity);
            ad.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // Records readiness for isInterstitialReady and restarts the backoff at its
                    // first step.
                    setInterstitialLoaded(manager, true);
                    setInterstitialRetryCount(manager, 0);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                    Intrinsics.checkNotNullParameter(error, "error");
                    setInterstitialLoaded(manager, false);
                    retryInterstitialAfterFailure(manager, activity);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // The caller's continuation runs first. A new interstitial is then requested
                    // at once, with no delay, so one can be ready for the next showInterstitial.
                    getInterstitialClosedCallback(manager).invoke();
                    reloadInterstitial(manager, activity);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(error, "error");
                    setInterstitialLoaded(manager, false);
                    // The callback still runs when display fails, so a caller waiting on the ad
                    // can continue. The reload then goes through the backoff delay.
                    getInterstitialClosedCallback(manager).invoke();
                    retryInterstitialAfterFailure(manager, activity);
                }
            });
            manager.interstitialAd = ad;
        }

        // Clears the flag before each request, so readiness is reported only after a new
        // onAdLoaded.
        manager.interstitialLoaded = false;
        MaxInterstitialAd interstitial = manager.interstitialAd;
        if (interstitial != null) {
            interstitial.loadAd();
        }

    }

    @Override
    public void showInterstitial(Function0 onInterstitialClosed) {
        Intrinsics.checkNotNullParameter(onInterstitialClosed, "onInterstitialClosed");
        MaxInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // Readiness here comes from the SDK, not from interstitialLoaded. The stored callback
            // is replaced only when an ad will show; otherwise the caller's callback runs
            // immediately and the stored one stays as it was.
            if (ad.isReady()) {
                this.interstitialClosedCallback = onInterstitialClosed;
                ad.showAd();
            } else {
                onInterstitialClosed.invoke();
            }
        } else {
            onInterstitialClosed.invoke();
        }

    }

    @Override
    public boolean isInterstitialReady() {
        MaxInterstitialAd ad;
        // The listener flag and the SDK's isReady must both be true. A null ad, as before
        // initialization, for premium users or after destroy, gives false.
        return this.interstitialLoaded && (ad = this.interstitialAd) != null && ad.isReady();
    }

    private void loadAppOpenAd() {
        AppLovinSdkUtils.runOnUiThread(() -> createAndLoadAppOpenAd(this));
    }

    private static void createAndLoadAppOpenAd(AppLovinAdManager manager) {
        if (manager.appOpenAd == null) {
            // Unlike the other two formats, the app-open ad is built with the stored context
            // rather than an activity, so its load and retry paths take no activity.
            MaxAppOpenAd ad = new MaxAppOpenAd(manager.context.getString(AdResourceIds.appOpenAdUnitIdRes), manager.context);
            ad.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                    setAppOpenLoaded(manager, true);
                    setAppOpenRetryCount(manager, 0);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Intrinsics.checkNotNullParameter(adUnitId, "p0");
                    Intrinsics.checkNotNullParameter(error, "p1");
                    setAppOpenLoaded(manager, false);
                    retryAppOpenAfterFailure(manager);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                    // After the ad is dismissed, a new one is requested at once, with no backoff.
                    reloadAppOpen(manager);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Intrinsics.checkNotNullParameter(ad, "p0");
                    Intrinsics.checkNotNullParameter(error, "p1");
                    // A display failure is handled like a load failure: the ad is marked not ready
                    // and reloaded after the backoff delay.
                    setAppOpenLoaded(manager, false);
                    retryAppOpenAfterFailure(manager);
                }
            });
            manager.appOpenAd = ad;
        }

        // Clears readiness before each request, so isAppOpenReady turns true only after the next
        // onAdLoaded.
        manager.appOpenLoaded = false;
        MaxAppOpenAd appOpen = manager.appOpenAd;
        if (appOpen != null) {
            appOpen.loadAd();
        }

    }

    @Override
    public boolean isAppOpenReady() {
        MaxAppOpenAd ad;
        return this.appOpenLoaded && (ad = this.appOpenAd) != null && ad.isReady();
    }

    @Override
    public void showAppOpenAd() {
        // Only a null ad is skipped here; isAppOpenReady reports readiness separately.
        MaxAppOpenAd ad = this.appOpenAd;
        if (ad != null) {
            ad.showAd();
        }

    }

    @Override
    public void destroy() {
        // Posts teardown through AppLovinSdkUtils.runOnUiThread, so the ad objects are destroyed
        // on the UI thread.
        AppLovinSdkUtils.runOnUiThread(() -> destroyAds(this));
    }

    /**
     * Any exception is reported to Crashlytics instead of propagating.
     */
    private static void destroyAds(AppLovinAdManager manager) {
        try {
            MaxInterstitialAd interstitial = manager.interstitialAd;
            if (interstitial != null) {
                interstitial.destroy();
            }

            // The field is nulled so the next load builds a new ad object instead of reusing the
            // destroyed one, since each create method checks for null.
            manager.interstitialAd = null;
            manager.interstitialLoaded = false;
            MaxRewardedAd rewarded = manager.rewardedAd;
            if (rewarded != null) {
                rewarded.destroy();
            }

            manager.rewardedAd = null;
            manager.rewardedLoaded = false;
            // Pending run*Retry tasks check this flag when they fire, and only initialize sets it
            // back to false.
            manager.destroyed = true;
            MaxAppOpenAd appOpen = manager.appOpenAd;
            if (appOpen != null) {
                appOpen.destroy();
            }

            manager.appOpenAd = null;
            manager.appOpenLoaded = false;
            // The banner is released last, through the same path destroyBanner uses, which also
            // resets the loading flow to false.
            manager.destroyBanner();
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // Only the message is wrapped in a new Throwable, so the recorded report carries this
            // method's stack trace, not the original exception's.
            Throwable error = new Throwable("Error destroying AppLovin ads: " + e.getMessage());
            crashlytics.recordException(error);
        }
    }

    @Override
    public void destroyBanner() {
        AppLovinSdkUtils.runOnUiThread(() -> releaseBanner(this));
    }

    private static void releaseBanner(AppLovinAdManager manager) {
        MaxAdView banner = manager.bannerAd;
        if (banner != null) {
            try {
                // Auto refresh is stopped and the view is detached from any parent before destroy,
                // so the banner leaves the layout it was shown in.
                banner.stopAutoRefresh();
                ViewParent parent = banner.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(banner);
                }

                banner.destroy();
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Throwable error = new Throwable("Error destroying AppLovin banner: " + e.getMessage());
                crashlytics.recordException(error);
            }

            // The field and flow are cleared even if destroy threw, so the next loadBanner builds
            // a fresh view.
            manager.bannerAd = null;
            manager.getLoadingState().setValue(Boolean.FALSE);
        }
    }

    @Override
    public void showBanner(FrameLayout container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The container is emptied first. If no banner exists, it simply stays empty.
        container.removeAllViews();
        MaxAdView ad = this.bannerAd;
        if (ad != null) {
            try {
                // A View can have only one parent, so the banner is removed from any previous
                // container first; addView would otherwise throw IllegalStateException.
                ViewParent parent = ad.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(ad);
                }

                container.addView(ad);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Throwable error = new Throwable(e.getMessage());
                crashlytics.recordException(error);
            }
        }

    }

    /**
     * These are no-op defaults. The interstitial one is used until showInterstitial stores a
     * caller's callback, and defaultAppOpenCallback is its app-open counterpart.
     */
    private static Unit defaultInterstitialCallback() {
        return Unit.INSTANCE;
    }

    private static Unit defaultAppOpenCallback() {
        return Unit.INSTANCE;
    }

    // Exponential backoff: waits 2^n seconds, capped at 64 seconds.
    private void scheduleBannerRetry(Activity activity) {
        // The pre-increment makes the first failure use exponent 1. Failures 1, 2 and 3 wait 2, 4
        // and 8 seconds, the sixth waits 64, and every later failure also waits 64 because the
        // exponent stops at 6.
        int retry = ++this.bannerRetryCount;
        // The double from Math.pow is an exact power of two, so the cast to long loses nothing;
        // toMillis then turns, for example, 8 seconds into 8000 ms.
        long delayMs = TimeUnit.SECONDS.toMillis((long)Math.pow((double)2.0F, (double)Math.min(6, retry)));
        // The retry reuses the Activity that was passed to the failing load.
        AppLovinSdkUtils.runOnUiThreadDelayed(() -> runBannerRetry(this, activity), delayMs);
    }

    private static void runBannerRetry(AppLovinAdManager manager, Activity activity) {
        // Skips the reload if destroy ran after this retry was scheduled.
        if (!manager.destroyed) manager.loadBanner(activity);
    }

    /**
     * Interstitials use the same schedule with their own counter, so failures in one format do not
     * lengthen another format's delays.
     */
    private void scheduleInterstitialRetry(Activity activity) {
        int retry = ++this.interstitialRetryCount;
        long delayMs = TimeUnit.SECONDS.toMillis((long)Math.pow((double)2.0F, (double)Math.min(6, retry)));
        AppLovinSdkUtils.runOnUiThreadDelayed(() -> runInterstitialRetry(this, activity), delayMs);
    }

    private static void runInterstitialRetry(AppLovinAdManager manager, Activity activity) {
        if (!manager.destroyed) manager.loadInterstitial(activity);
    }

    /**
     * App-open retries follow the same 2-to-64-second schedule and need no activity.
     */
    private void scheduleAppOpenRetry() {
        int retry = ++this.appOpenRetryCount;
        long delayMs = TimeUnit.SECONDS.toMillis((long)Math.pow((double)2.0F, (double)Math.min(6, retry)));
        AppLovinSdkUtils.runOnUiThreadDelayed(() -> runAppOpenRetry(this), delayMs);
    }

    private static void runAppOpenRetry(AppLovinAdManager manager) {
        if (!manager.destroyed) manager.loadAppOpenAd();
    }

    /**
     * These static helpers let the anonymous listeners update counters, flags, callbacks and
     * reloads on the given manager.
     */
    public static final void retryAppOpenAfterFailure(AppLovinAdManager manager) {
        manager.scheduleAppOpenRetry();
    }

    public static final void setBannerRetryCount(AppLovinAdManager manager, int retryCount) {
        manager.bannerRetryCount = retryCount;
    }

    public static final void setInterstitialRetryCount(AppLovinAdManager manager, int retryCount) {
        manager.interstitialRetryCount = retryCount;
    }

    public static final void setAppOpenRetryCount(AppLovinAdManager manager, int retryCount) {
        manager.appOpenRetryCount = retryCount;
    }

    public static final void setInterstitialLoaded(AppLovinAdManager manager, boolean loaded) {
        manager.interstitialLoaded = loaded;
    }

    public static final void setAppOpenLoaded(AppLovinAdManager manager, boolean loaded) {
        manager.appOpenLoaded = loaded;
    }

    public static final Function0 getInterstitialClosedCallback(AppLovinAdManager manager) {
        return manager.interstitialClosedCallback;
    }

    /**
     * Reloads immediately, bypassing backoff. The listener calls it after an interstitial is
     * hidden.
     */
    public static final void reloadInterstitial(AppLovinAdManager manager, Activity activity) {
        manager.loadInterstitial(activity);
    }

    public static final void reloadAppOpen(AppLovinAdManager manager) {
        manager.loadAppOpenAd();
    }

    public static final void retryBannerAfterFailure(AppLovinAdManager manager, Activity activity) {
        manager.scheduleBannerRetry(activity);
    }

    public static final void retryInterstitialAfterFailure(AppLovinAdManager manager, Activity activity) {
        manager.scheduleInterstitialRetry(activity);
    }

}
