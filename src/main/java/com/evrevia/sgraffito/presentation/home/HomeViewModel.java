/*
 * Turns home-screen taps into navigation: each open method logs its analytics event and then asks
 * the navigator for a route away from homeFragment. Opening a photo goes through the screen
 * instead, because openPhoto only emits a request and the route is taken once the screen reports
 * back with onPhotoPicked.
 */
package com.evrevia.sgraffito.presentation.home;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.evrevia.sgraffito.presentation.canvas.CanvasMode;
import com.evrevia.sgraffito.presentation.paint.PaintModeType;

import common.SingleEventLiveData;
import kotlin.Unit;
import navactions.HomeNavigation;

import androidx.lifecycle.ViewModel;

import com.drawingpad.paint.brushes.R;

import navigation.Navigator;

import common.AnalyticsLogger;
import common.AnalyticsEvent;

public final class HomeViewModel extends ViewModel {
    private final Navigator navigator;
    private final AnalyticsLogger tracker;
    /**
     * Holds one Unit signal per photo request; the payload carries nothing.
     */
    private final SingleEventLiveData<Unit> photoRequests = new SingleEventLiveData<>();

    public HomeViewModel(Navigator navigator, AnalyticsLogger firebaseTracker) {
        super();
        this.navigator = navigator;
        tracker = firebaseTracker;
    }

    /**
     * A photo was asked for; the screen answers by picking one and calling onPhotoPicked.
     */
    public final LiveData<Unit> getPhotoRequests() {
        return photoRequests;
    }

    public final void openPaint() {
        tracker.log(AnalyticsEvent.DrawingTapEvent.INSTANCE);
        // Paint and scratch both open the canvas and differ only in the CanvasMode passed to the
        // route.
        navigator.navigate(HomeNavigation.HomeActions.toCanvasForPaint(CanvasMode.PAINT), R.id.homeFragment);
    }

    public final void openScratch() {
        tracker.log(AnalyticsEvent.ScratchTapEvent.INSTANCE);
        navigator.navigate(HomeNavigation.HomeActions.toCanvasForValmerel(CanvasMode.VALMEREL), R.id.homeFragment);
    }

    public final void openColoring() {
        tracker.log(AnalyticsEvent.ColoringTapEvent.INSTANCE);
        navigator.navigate(HomeNavigation.HomeActions.toColoring(), R.id.homeFragment);
    }

    public final void openPhoto() {
        tracker.log(AnalyticsEvent.PictureTapEvent.INSTANCE);
        photoRequests.setValue(Unit.INSTANCE);
    }

    /** Opens the picked photo in paint at its own size. */
    public final void onPhotoPicked(Uri uri, int width, int height) {
        // The uri must be non-null because toString is called on it; its string form and the
        // picked size go into the route with PHOTO mode.
        navigator.navigate(HomeNavigation.HomeActions.toNewPhotoPaint(PaintModeType.PHOTO, uri.toString(), width, height),
                R.id.homeFragment);
    }
}
