package com.evrevia.sgraffito.presentation.home;

import androidx.lifecycle.ViewModel;

import com.drawingpad.paint.brushes.R;

import navigation.Navigator;

import tracker.StatsTracker;
import tracker.StatsTrackerEvent;

public final class HomeViewModel extends ViewModel {
    private final Navigator navigator;
    private final StatsTracker tracker;

    public HomeViewModel(Navigator navigator, StatsTracker firebaseTracker) {
        super();
        this.navigator = navigator;
        tracker = firebaseTracker;
    }

    /**
     * Create and Open use the same drawing action and differ only in the first argument, false
     * here and true in navigateToOpen.
     */
    private final void navigateToCreate() {
        navigator.navigateTo(HomeFragmentDirections.Companion.actionHomeToDrawing(false, null), R.id.homeFragment);
    }

    private final void navigateToOpen() {
        navigator.navigateTo(HomeFragmentDirections.Companion.actionHomeToDrawing(true, null), R.id.homeFragment);
    }

    private final void navigateToNewValmerel() {
        // This route takes a bare action id rather than generated directions, so it passes no
        // arguments.
        navigator.navigateToAction(R.id.action_home_newValmerel, R.id.homeFragment);
    }

    public final void onCreateClicked() {
        tracker.track(StatsTrackerEvent.CreateClicked.INSTANCE);
        navigateToCreate();
    }

    public final void onOpenClicked() {
        tracker.track(StatsTrackerEvent.OpenClicked.INSTANCE);
        navigateToOpen();
    }

    public final void onNewValmerelClicked() {
        tracker.track(StatsTrackerEvent.NewValmerelClicked.INSTANCE);
        navigateToNewValmerel();
    }
}
