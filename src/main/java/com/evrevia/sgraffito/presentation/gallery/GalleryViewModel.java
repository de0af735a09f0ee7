package com.evrevia.sgraffito.presentation.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.imageio.MediaRepository;

import gallery.GalleryState;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.canvas.CanvasMode;
import com.evrevia.sgraffito.presentation.paint.PaintModeType;

import app.ui.DeviceChecks;

import java.util.List;

import kotlin.collections.CollectionsKt;

import common.AnalyticsEvent;
import common.AnalyticsLogger;

import navigation.Navigator;

import ui.FileSuffix;

/**
 * Screen-view analytics are logged once per ViewModel instance, in the constructor, so a
 * configuration change that keeps the ViewModel does not log a second view.
 */
public final class GalleryViewModel extends ViewModel {

    private final Navigator navigator;
    private final MediaRepository imageActionsRepository;
    private boolean canvasOpened;
    private final MutableLiveData<GalleryState> events = new MutableLiveData<>();

    public GalleryViewModel(
            Navigator navigator,
            MediaRepository imageActionsRepository,
            AnalyticsLogger firebaseTracker
    ) {
        super();
        this.navigator = navigator;
        this.imageActionsRepository = imageActionsRepository;

        // track screen view
        firebaseTracker.log(AnalyticsEvent.GalleryViewEvent.INSTANCE);
    }

    private void navigateToCanvas() {
        var direction = GalleryDirections.Companion
                .toCanvasSelection(CanvasMode.PAINT);

        navigator.navigate(direction, R.id.galleryFragment);
    }

    /**
     * Opens paint mode with only the mode set; the null and zero arguments leave the remaining
     * navigation arguments at their defaults.
     */
    private void navigateToPaintMode() {
        // default arguments: only the paint mode is given
        var direction = GalleryDirections.Companion.toPaint(PaintModeType.PAINT, null, 2048, 2048);

        navigator.navigate(direction, R.id.galleryFragment);
    }

    /**
     * Lists only VALMEREL, PAINT and COLORING files; other suffixes never reach the gallery state.
     */
    public void loadActions() {
        List list = imageActionsRepository.filterItems(CollectionsKt.listOf(new FileSuffix[]{
                FileSuffix.VALMEREL, FileSuffix.PAINT, FileSuffix.COLORING
        }));

        // if scratch drawing pad is turned on and there are no files
        // then go to canvas automatically, once: Back from there shows the empty gallery
        if (DeviceChecks.isDrawingPad() && (list == null || list.isEmpty()) && !canvasOpened) {
            // No state is posted, so observers of getEvents see nothing and the screen goes
            // straight to the canvas.
            canvasOpened = true;
            navigateToCanvas();
            return;
        }

        events.setValue(new GalleryState(list, DeviceChecks.isDrawingPad()));
    }

    public LiveData<GalleryState> getEvents() {
        return events;
    }

    /**
     * Drawing pads go to the canvas selection; other devices go to paint mode with default
     * arguments.
     */
    public void onPrimaryAction() {
        if (DeviceChecks.isDrawingPad()) {
            navigateToCanvas();
        } else {
            navigateToPaintMode();
        }
    }
}
