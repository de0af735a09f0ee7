/*
 * Builds a tool panel with brush, rubber and background toggles, thickness and alpha sliders,
 * undo, redo, save and remove-ads buttons, and a background list, forwarding each action to a
 * ToolsListener. setToolsViewListener wires every control and must run before background entries
 * are tapped, because the list callbacks read the stored listener and throw if it is unset. Toggle
 * clicks go through selectTool, which leaves at most one toggle checked and slides the panel in or
 * out, showing either the background list or the thickness slider. Thickness is remembered
 * separately for brush and rubber and restored when switching between them.
 */
package com.evrevia.sgraffito.components.tools.palette;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.slider.Slider;

import background.Background;
import background.BackgroundAdapter;
import background.BackgroundListAdapter;

import app.binding.ValmerelToolsBinding;
import app.media.AnalyticsTarget;
import app.ui.ClickListenerExtensions;
import app.ui.ViewAnimations;
import app.ui.ViewUtils;

import common.AnalyticsEvent;
import common.AnalyticsParam;

import kotlin.Pair;
import kotlin.Unit;

import listeners.ToolsListener;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValmerelToolsView extends ConstraintLayout implements AnalyticsTarget {
    private ValmerelToolsBinding binding;

    /**
     * Receives taps from the background list and turns them into analytics events and
     * ToolsListener calls.
     */
    private final ValmerelBackgroundListener backgroundListener;

    /**
     * Holds the displayed backgrounds and the current selection; setBackgroundList and
     * showBackground both act on it.
     */
    private final BackgroundAdapter backgroundAdapter;

    /**
     * Last thickness set while the brush toggle was checked; it is put back into the slider when
     * the brush is selected again.
     */
    private float brushThickness;

    /**
     * Same as brushThickness, but for the rubber.
     */
    private float rubberThickness;

    /**
     * Null until setToolsViewListener runs; the background callbacks throw an
     * uninitialized-property exception if they fire before that.
     */
    private ToolsListener toolsListener;

    public ValmerelToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        this.backgroundListener = new ValmerelBackgroundListener();
        this.backgroundAdapter = new BackgroundAdapter(new BackgroundListAdapter(this.backgroundListener));
        this.brushThickness = 5.0F;
        this.rubberThickness = 5.0F;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates the layout with this view as parent, so the binding's views become children of
        // this layout.
        ValmerelToolsBinding inflate = ValmerelToolsBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    public final void setBackgroundList(final List<? extends Background> backgrounds) {
        Intrinsics.checkNotNullParameter(backgrounds, "backgrounds");

        ValmerelToolsBinding binding = this.binding;
        RecyclerView backgroundsList = binding.backgroundsList;

        // Configures the list and attaches the shared adapter on every call, then hands the
        // combined items to that adapter.
        backgroundsList.setHasFixedSize(true);
        backgroundsList.setNestedScrollingEnabled(false);
        backgroundsList.setAdapter(this.backgroundAdapter);

        // The gallery and random entries always come before the given backgrounds
        List items = CollectionsKt.listOf(new Background[]{
                new Background.GalleryBackground(
                        null,
                        false,
                        3,
                        null),
                new Background.RandomBackground(R.drawable.bkg_random)
        });

        items = CollectionsKt.plus(items, backgrounds);

        this.backgroundAdapter.submitList(items);
    }

    /**
     * Only marks the background as selected in the adapter; the ToolsListener is not notified.
     */
    public final void showBackground(final Background backgroundUI) {
        Intrinsics.checkNotNullParameter(backgroundUI, "backgroundUI");

        this.backgroundAdapter.selectBackground(backgroundUI);
    }

    /**
     * Controls are wired before the listener is stored; the stored reference is read only later,
     * by the background-list callbacks.
     */
    public final void setToolsViewListener(final ToolsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.bindToggles(listener);
        this.bindBackgroundToggle();
        this.bindSaveAndSettings(listener);
        this.toolsListener = listener;
    }

    /**
     * Undo and redo use plain click listeners, while save goes through the same debounced helper
     * as the toggles.
     */
    private final void bindSaveAndSettings(final ToolsListener toolsListener) {

        this.binding.undoButton.setOnClickListener((v) -> {
            toolsListener.onUndo();
        });

        this.binding.redoButton.setOnClickListener((v) -> {
            toolsListener.onRedo();
        });

        ImageView saveButton = this.binding.saveButton;
        Intrinsics.checkNotNullExpressionValue(saveButton, "saveButton");
        ClickListenerExtensions.setDebouncedClickListener(saveButton, 0, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");

            toolsListener.onSave();

            return Unit.INSTANCE;
        }, 1, null);

    }

    private final void bindToggles(final ToolsListener toolsListener) {
        ValmerelToolsBinding binding = this.binding;

        ToggleButton brushToggle = binding.toggleBrush;
        Intrinsics.checkNotNullExpressionValue(brushToggle, "toggleBrush");
        // Notifies the listener, updates the toggle group and panel, then puts the brush's
        // remembered thickness back into the shared slider.
        ClickListenerExtensions.setDebouncedClickListener(brushToggle, 0, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");

            toolsListener.onBrushSelected();
            this.selectTool(ToolSelection.BRUSH);
            binding.thicknessTool.setValue(this.brushThickness);

            return Unit.INSTANCE;
        }, 1, null);

        ToggleButton rubberToggle = binding.toggleRubber;
        Intrinsics.checkNotNullExpressionValue(rubberToggle, "toggleRubber");
        // Mirrors the brush toggle, but restores the rubber's own thickness.
        ClickListenerExtensions.setDebouncedClickListener(rubberToggle, 0, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");

            toolsListener.onRubberSelected();
            this.selectTool(ToolSelection.RUBBER);
            binding.thicknessTool.setValue(this.rubberThickness);

            return Unit.INSTANCE;
        }, 1, null);

        ImageView removeAds = binding.removeAdsButton;
        Intrinsics.checkNotNullExpressionValue(removeAds, "removeAdsButton");
        ClickListenerExtensions.setDebouncedClickListener(removeAds, 0, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");

            toolsListener.onRemoveAds();

            return Unit.INSTANCE;
        }, 1, null);

        // Remembers the last value separately for the brush and the rubber
        binding.thicknessTool.addOnChangeListener((slider, value, fromUser) -> {
            // Every change is forwarded, but the value is stored only for the checked tool, with
            // the brush checked first. Example: with the brush checked and the slider moved to 12,
            // brushThickness becomes 12 and rubberThickness keeps 5. With only background checked,
            // nothing is stored.
            toolsListener.onSliderChanged(value);
            if (this.isBrushChecked()) {
                this.brushThickness = value;
                return;
            }
            if (this.isRubberChecked()) {
                this.rubberThickness = value;
            }
        });
        // Alpha is only forwarded and is not remembered per tool.
        binding.alphaTool.addOnChangeListener((slider, value, fromUser) -> toolsListener.onAlphaChanged(value));
    }

    private final void bindBackgroundToggle() {
        ToggleButton backgroundToggle = this.binding.toggleBackground;
        Intrinsics.checkNotNullExpressionValue(backgroundToggle, "toggleBackground");

        // This toggle tells the ToolsListener nothing itself; background choices arrive through
        // the list callbacks.
        ClickListenerExtensions.setDebouncedClickListener(backgroundToggle, 0, (v) -> {
            Intrinsics.checkNotNullParameter(v, "it");

            this.selectTool(ToolSelection.BACKGROUND);

            return Unit.INSTANCE;
        }, 1, null);
    }

    private final boolean isBackgroundChecked() {
        return this.binding.toggleBackground.isChecked();
    }

    private final boolean isBrushChecked() {
        return this.binding.toggleBrush.isChecked();
    }

    private final boolean isRubberChecked() {
        return this.binding.toggleRubber.isChecked();
    }

    /**
     * Reads the toggles' current checked states, so it relies on the clicked button having already
     * changed its own state.
     */
    private final void selectTool(final ToolSelection toolSelection) {
        ValmerelToolsBinding binding = this.binding;
        // Each toggle stays checked only if it is the selected one and already checked, and the
        // other two are cleared. Because a ToggleButton flips its own checked state before its
        // click handler runs, tapping the active tool leaves all three unchecked.
        binding.toggleBrush.setChecked(toolSelection == ToolSelection.BRUSH && this.isBrushChecked());
        binding.toggleRubber.setChecked(toolSelection == ToolSelection.RUBBER && this.isRubberChecked());
        binding.toggleBackground.setChecked(toolSelection == ToolSelection.BACKGROUND && this.isBackgroundChecked());

        ConstraintLayout valmerelToolsSlider = binding.valmerelToolsSlider;

        Intrinsics.checkNotNullExpressionValue(valmerelToolsSlider, "valmerelToolsSlider");

        // Hidden panel: show it, slide it to its rest position, then show the background list if
        // background is checked and the thickness slider otherwise.
        if (!ViewUtils.isVisible(valmerelToolsSlider)) {
            valmerelToolsSlider = binding.valmerelToolsSlider;
            Intrinsics.checkNotNullExpressionValue(valmerelToolsSlider, "valmerelToolsSlider");
            ViewUtils.makeVisible(valmerelToolsSlider);

            valmerelToolsSlider = binding.valmerelToolsSlider;
            Intrinsics.checkNotNullExpressionValue(valmerelToolsSlider, "valmerelToolsSlider");
            ViewAnimations.moveViewY(valmerelToolsSlider, 0.0F, 0L, null, 6, null);

            RecyclerView backgroundList = binding.backgroundsList;

            Intrinsics.checkNotNullExpressionValue(backgroundList, "backgroundsList");
            ViewUtils.setVisibleOrGone(backgroundList, this.isBackgroundChecked());

            Slider thicknessValmerel = binding.thicknessTool;
            Intrinsics.checkNotNullExpressionValue(thicknessValmerel, "thicknessToolValmerel");
            ViewUtils.setVisibleOrGone(thicknessValmerel, !this.isBackgroundChecked());

        } else {
            valmerelToolsSlider = binding.valmerelToolsSlider;

            Intrinsics.checkNotNullExpressionValue(valmerelToolsSlider, "valmerelToolsSlider");

            // Visible panel with no toggle checked: slide it down by its own height and make it
            // invisible only when the animation ends, so it stays hidden while nothing is
            // selected.
            if (ViewUtils.isVisible(valmerelToolsSlider) && !this.isBackgroundChecked() && !this.isBrushChecked() && !this.isRubberChecked()) {

                valmerelToolsSlider = binding.valmerelToolsSlider;
                Intrinsics.checkNotNullExpressionValue(valmerelToolsSlider, "valmerelToolsSlider");

                ViewAnimations.moveViewY(valmerelToolsSlider, ((float) binding.valmerelToolsSlider.getHeight()), 0L, () -> {
                    ConstraintLayout hiddenSlider = binding.valmerelToolsSlider;

                    Intrinsics.checkNotNullExpressionValue(hiddenSlider, "valmerelToolsSlider");
                    ViewUtils.makeInvisible(hiddenSlider);

                    return Unit.INSTANCE;
                }, 2, null);

            } else {
                // Visible panel with a toggle checked: swap between the list and the slider
                // without animating.
                RecyclerView backgroundsList = binding.backgroundsList;

                Intrinsics.checkNotNullExpressionValue(backgroundsList, "backgroundsList");
                ViewUtils.setVisibleOrGone(backgroundsList, this.isBackgroundChecked());
                Slider thicknessSlider = binding.thicknessTool;

                Intrinsics.checkNotNullExpressionValue(thicknessSlider, "thicknessToolValmerel");
                ViewUtils.setVisibleOrGone(thicknessSlider, !this.isBackgroundChecked());

            }
        }
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        app.media.AnalyticsTargetDefaults.logEvent(this, event);
    }

    @Override
    public void logEventWithProperties(AnalyticsEvent event, List<Pair<AnalyticsParam, String>> paramName) {
        app.media.AnalyticsTargetDefaults.logEventWithProperties(this, event, paramName);
    }

    /**
     * Uses gone rather than invisible, so the hidden button takes no layout space.
     */
    public final void setRemoveAdsVisible(final boolean isVisible) {
        final ImageView removeAdsButton = this.binding.removeAdsButton;
        Intrinsics.checkNotNullExpressionValue(removeAdsButton, "removeAdsButton");
        ViewUtils.setVisibleOrGone(removeAdsButton, isVisible);

    }

    /**
     * Each callback logs an analytics event before forwarding to the ToolsListener.
     */
    private final class ValmerelBackgroundListener implements BackgroundListAdapter.BackgroundListener {

        public ValmerelBackgroundListener() {
        }

        @Override
        public void onImageSelected(Background background, int position) {
            Intrinsics.checkNotNullParameter(background, "background");
            // The tapped position is sent as a string parameter with the event.
            ValmerelToolsView.this.logEventWithProperties(AnalyticsEvent.ValmerelTapBkgEvent.INSTANCE,
                    CollectionsKt.listOf(new Pair<>(AnalyticsParam.PositionParam.INSTANCE, String.valueOf(position))));
            ToolsListener listener = ValmerelToolsView.this.toolsListener;

            // The throw call does not return, so the null assignment after it is never reached.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolsListener");
                listener = null;
            }

            listener.onBackgroundSelected(background);
        }

        @Override
        public void onGalleryRequested() {
            // Logs the device-image event, then asks the listener to open the gallery.
            ValmerelToolsView.this.logEvent(AnalyticsEvent.ValmerelTapImageFromDeviceEvent.INSTANCE);
            ToolsListener listener = ValmerelToolsView.this.toolsListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolsListener");
                listener = null;
            }

            listener.onPickFromGallery();
        }

        @Override
        public void onAddRequested() {
            // Logs the random-background event; the adapter chooses the background, and the
            // callback forwards it as an ordinary selection.
            ValmerelToolsView.this.logEvent(AnalyticsEvent.ValmerelTapRandomBkgEvent.INSTANCE);
            BackgroundAdapter adapter = ValmerelToolsView.this.backgroundAdapter;
            ValmerelToolsView view = ValmerelToolsView.this;
            adapter.pickRandom( it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                ToolsListener listener = view.toolsListener;

                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolsListener");
                    listener = null;
                }

                listener.onBackgroundSelected(it);

                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Tells selectTool which toggle a click is for when it decides which toggle stays checked.
     */
    private enum ToolSelection {
        BACKGROUND,
        BRUSH,
        RUBBER;
    }
}
