/*
 * Shows a full-screen app-open ad whenever an activity comes to the foreground, keeping one
 * preloaded ad in memory. The activity callbacks track the current activity, and
 * onActivityPostStarted drives showAdIfAvailable. That method shows the cached ad, falls back to
 * the ad manager's own app-open ad, or starts a load. The load callback stores the ad and its load
 * time, and the full-screen callback clears it after a dismissal or a failed show and loads the
 * next one. While an ad is on screen, isShowingAd keeps a second one from showing.
 */
package com.evrevia.sgraffito.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import app.applovin.AdManager;

import app.media.AnalyticsTarget;

import com.drawingpad.paint.brushes.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evrevia.sgraffito.presentation.MainActivity;

import java.util.Date;

import shared.ExcludedContextAware;

import common.AnalyticsEvent;

import utils.BuildFlags;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks, AnalyticsTarget, ExcludedContextAware {
    /**
     * The cached ad is null until a load finishes, and it becomes null again after each dismissal
     * or failed show.
     */
    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private boolean isShowingAd;
    /**
     * Holds the wall-clock millis of the last successful load and is read by isLoadTimeFresh; it
     * only matters while appOpenAd is non-null.
     */
    private long loadTime;
    private final Application application;
    private final AdManager adsRepository;

    public AppOpenManager(Application application, AdManager adsRepositoryApplovin) {
        this.application = application;
        adsRepository = adsRepositoryApplovin;
        // With the flag off, no callbacks are registered, so this instance never loads or shows an
        // ad.
        if (BuildFlags.isAppOpenAdsEnabled()) {
            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    private final void loadAd() {
        // Skips the request while a fresh ad is cached, which also makes calls during a show do
        // nothing.
        if (!isAdAvailable()) {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    AppOpenManager.this.logEvent(AnalyticsEvent.AdOpenLoadedEvent.INSTANCE);
                    AppOpenManager.this.appOpenAd = ad;
                    AppOpenManager.this.loadTime = new Date().getTime();
                }
            };
            Context context = application;
            String adUnitId = context.getApplicationContext().getString(R.string.adOpen);
            AdRequest request = createAdRequest();
            // 1 is the portrait orientation
            AppOpenAd.load(context, adUnitId, request, 1, this.loadCallback);
        }
    }

    private final AdRequest createAdRequest() {
        AdRequest request = new AdRequest.Builder().build();
        return request;
    }

    private final boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeFresh();
    }

    private final boolean isCurrentActivityExcluded() {
        Activity currentActivity = this.currentActivity;
        return currentActivity != null && isExcludedContext(currentActivity);
    }

    private final void showAdIfAvailable() {
        logEvent(AnalyticsEvent.AdShowEvent.INSTANCE);
        // Both show branches need the current activity to be MainActivity; any other activity, or
        // an ad already on screen, falls through to loadAd.
        if (!isShowingAd && isAdAvailable() && currentActivity instanceof MainActivity) {
            showAd();
        } else if (!isShowingAd && adsRepository.isAppOpenReady() && currentActivity instanceof MainActivity) {
            adsRepository.showAppOpenAd();
        } else {
            loadAd();
        }
    }

    private final void showAd() {
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad before loadAd makes isAdAvailable return false, so a new request
                // really goes out.
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.this.isShowingAd = false;
                AppOpenManager.this.loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.this.isShowingAd = true;
                AppOpenManager.this.logEvent(AnalyticsEvent.AdOpenShowedEvent.INSTANCE);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // An ad that cannot show is dropped, so a fresh one is loaded in its place.
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.this.loadAd();
            }
        };
        Activity currentActivity = this.currentActivity;
        if (currentActivity != null) {
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd != null) {
                logEvent(AnalyticsEvent.AdShowEvent.INSTANCE);
                appOpenAd.setFullScreenContentCallback(callback);
                appOpenAd.show(currentActivity);
            }
        }
    }

    // A loaded ad is used for at most four hours
    private final boolean isLoadTimeFresh() {
        // For example, an ad loaded at 1,000,000 ms stays usable until just before 15,400,000 ms,
        // since 4 × 3,600,000 = 14,400,000.
        return new Date().getTime() - loadTime < 4 * 3600000L;
    }

    public boolean isExcludedContext(Context context) {
        return ExcludedContextAware.super.isExcludedContext(context);
    }

    /**
     * Forwards to the interface's shared default logger, with this instance as the target.
     */
    public void logEvent(AnalyticsEvent event) {
        app.media.AnalyticsTargetDefaults.logEvent(this, event);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
        // By this point onActivityStarted has stored the activity, so the exclusion check applies
        // to the one just started.
        if (!isCurrentActivityExcluded()) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resumed and started both set currentActivity, so it follows whichever activity last
        // reached the foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
