package com.evrevia.sgraffito.presentation.home;

import androidx.lifecycle.ViewModel;

import com.drawingpad.paint.brushes.R;

import cache.CacheStore;

import common.AnalyticsLogger;
import common.AnalyticsEvent;

public final class HomeViewModel extends ViewModel {
    private final CacheStore navigator;
    private final AnalyticsLogger tracker;

    public HomeViewModel(CacheStore navigator, AnalyticsLogger firebaseTracker) {
        super();
        this.navigator = navigator;
        tracker = firebaseTracker;
    }

    /**
     * Create and Open use the same drawing action and differ only in the first argument, false
     * here and true in navigateToOpen.
     */
    private final void navigateToCreate() {
        navigator.navigate(HomeFragmentDirections.Companion.actionHomeToDrawing(false, null), R.id.homeFragment);
    }

    private final void navigateToOpen() {
        navigator.navigate(HomeFragmentDirections.Companion.actionHomeToDrawing(true, null), R.id.homeFragment);
    }

    private final void navigateToNewValmerel() {
        // This route takes a bare action id rather than generated directions, so it passes no
        // arguments.
        navigator.navigateToAction(R.id.action_home_newValmerel, R.id.homeFragment);
    }

    public final void onCreateClicked() {
        tracker.log(AnalyticsEvent.DrawingTapEvent.INSTANCE);
        navigateToCreate();
    }

    public final void onOpenClicked() {
        tracker.log(AnalyticsEvent.PictureTapEvent.INSTANCE);
        navigateToOpen();
    }

    public final void onNewValmerelClicked() {
        tracker.log(AnalyticsEvent.ScratchTapEvent.INSTANCE);
        navigateToNewValmerel();
    }
}
