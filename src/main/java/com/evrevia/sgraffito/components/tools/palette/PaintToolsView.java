/*
 * Builds the drawing screen's tool bar, its canvas buttons and a panel that slides up from below
 * with brush and shape lists, size and opacity sliders, a brush preview and text controls. A tap
 * on a tool toggle first tells the ToolsListener, then calls updateToolSelection, which sets the
 * toggles, slides the panel in or out, and lets setToolsVisibility pick the panel sections to
 * show. The default brush, shape and font lists are built lazily and handed to adapters in
 * setAdapters. A tap on a list item goes through toolListener or fontListener, which update the
 * adapters, tell the ToolsListener and sync the sliders. Those callbacks use the adapter fields
 * and toolsListener, so setAdapters and setToolsViewListener are expected to run before any item
 * can be tapped.
 */
package com.evrevia.sgraffito.components.tools.palette;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaintToolsBinding;
import app.fonts.FontListAdapter;
import app.fonts.FontListFactory;
import app.fonts.FontStyle;
import app.media.AnalyticsTarget;
import app.tools.Brush;
import app.tools.BrushOption;
import app.tools.ToolItemFactory;
import app.tools.ToolListAdapter;
import app.tools.ToolPainter;
import app.tools.ToolType;
import app.ui.ViewAnimations;
import app.ui.ClickListenerExtensions;
import app.ui.KeyboardUtils;
import app.ui.ViewLayoutExtensions;
import app.ui.ViewUtils;
import toolbar.ToolsListener;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Also an AnalyticsTarget, though no method here refers to that interface.
 */
public final class PaintToolsView extends ConstraintLayout implements AnalyticsTarget {

    /**
     * Mode passed to updateToolSelection. IMAGE, LAYERS and NONE match no tool toggle there, so
     * passing them unchecks all seven tool toggles, which closes the panel if it is open.
     */
    private enum ToolMode {
        BRUSH, RUBBER, SHAPE, FILL, ZOOM, TEXT, PIPETTE, IMAGE, LAYERS, NONE
    }

    /**
     * Inflated in the constructor and attached to this view. Every method reaches its child views
     * through it.
     */
    private PaintToolsBinding binding;

    /**
     * Created in setAdapters. Until then this is null, and so are the shape and font adapters
     * below.
     */
    private ToolListAdapter brushesAdapter;
    private ToolListAdapter shapesAdapter;
    private FontListAdapter fontsAdapter;
    /**
     * Assigned in setToolsViewListener. Item callbacks read this field, while button handlers get
     * the listener passed in directly.
     */
    private ToolsListener toolsListener;
    /** Set when the panel starts sliding down, until it is opened again. */
    private boolean panelClosing;

    /**
     * Built on the first getValue in setAdapters and cached by the lazy holder, so a later
     * setAdapters call reuses the same list.
     */
    private final Lazy brushTools = LazyKt.lazy(PaintToolsView::defaultBrushTools);
    private final Lazy shapeTools = LazyKt.lazy(PaintToolsView::defaultShapeTools);
    /**
     * Needs the Context for the resource fonts, so it is assigned in the constructor instead of at
     * the declaration.
     */
    private final Lazy fontTypes;

    /**
     * Shared by both tool adapters. It routes a tapped item back into this view.
     */
    private final ToolItemFactory.ToolListener toolListener;
    /**
     * Given to the font adapter. It reports a tapped font and updates the selection.
     */
    private final FontListFactory.FontClickListener fontListener;

    /**
     * Thirteen brush entries, in the order the brush list shows them. The trailing 3 marks both
     * boolean arguments as taking their defaults.
     */
    private static List defaultBrushTools() {
        return CollectionsKt.listOf(new BrushOption.BrushTool.Pen(false, false, 3, null), new BrushOption.BrushTool.SmallBrush(false, false, 3, null), new BrushOption.BrushTool.Marker(false, false, 3, null), new BrushOption.BrushTool.Pencil(false, false, 3, null), 
            new BrushOption.BrushTool.Blurrer(false, false, 3, null), new BrushOption.BrushTool.BigBlurrer(false, false, 3, null), new BrushOption.BrushTool.Brush(false, false, 3, null), new BrushOption.BrushTool.SmallSpray(false, false, 3, null), 
            new BrushOption.BrushTool.BigSpray(false, false, 3, null), new BrushOption.BrushTool.Texture1(false, false, 3, null), new BrushOption.BrushTool.Texture2(false, false, 3, null), new BrushOption.BrushTool.Texture3(false, false, 3, null), 
            new BrushOption.BrushTool.Texture7(false, false, 3, null)
        );
    }

    /**
     * Six shape entries. These fill the same list view when the shape toggle is active.
     */
    private static List defaultShapeTools() {
        return CollectionsKt.listOf(new BrushOption.ShapeTool.Line(false, false, 3, null), new BrushOption.ShapeTool.LineRounded(false, false, 3, null), 
            new BrushOption.ShapeTool.Square(false, false, 3, null), new BrushOption.ShapeTool.SquareFilled(false, false, 3, null), 
            new BrushOption.ShapeTool.Circle(false, false, 3, null), new BrushOption.ShapeTool.CircleFilled(false, false, 3, null)
        );
    }

    /**
     * Inflates the layout into this view, sets up both item callbacks and hides the panel once its
     * height is known.
     */
    public PaintToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PaintToolsBinding binding2 = PaintToolsBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding2;
        // The lambda keeps the constructor's context, so the font objects are built with it when
        // the list is first requested.
        this.fontTypes = LazyKt.lazy(() -> defaultFontTypes(context));
        this.toolListener = new ToolItemFactory.ToolListener() {
            @Override
            public void onToolSelected(ToolType toolType, boolean requiresRefresh) {
                // Any ToolType that is not a BrushTool is treated as a shape, so it marks the
                // shapes adapter.
                if (toolType instanceof ToolType.BrushTool) {
                    brushesAdapter.selectTool(toolType);
                } else {
                    shapesAdapter.selectTool(toolType);
                }
                // The listener is told before the adapters are refreshed, with the same refresh
                // flag it received.
                toolsListener.onToolChanged(toolType, requiresRefresh);
                // A refresh unblocks every tool in both lists and clears the font selection (see
                // notifyAdapters).
                if (requiresRefresh) {
                    notifyAdapters();
                }
                // Done last, so the sliders show the tool's width and alpha once it is selected.
                syncSlidersWithToolType(toolType);
            }
        };
        this.fontListener = new FontListFactory.FontClickListener() {
            @Override
            public void onFontClicked(FontStyle fontUI) {
                // A blocked font is still forwarded and marked selected, then notifyAdapters
                // clears the font selection that was just set.
                toolsListener.onFontSelected(fontUI);
                fontsAdapter.selectFont(fontUI);
                if (fontUI.isBlocked()) {
                    notifyAdapters();
                }
            }
        };
        // Before layout the slider's height is 0, so the offscreen shift has to wait until the
        // layout has given it a size.
        ViewLayoutExtensions.doOnGlobalLayoutWithSize(binding2.paintToolsLayout.paintToolsSlider, () -> moveSliderOffscreen(binding2));
        // Undo and redo stay disabled, in both the canvas bar and the text panel, until
        // setUndoRedoEnabled is called.
        binding2.redoButton.setEnabled(false);
        binding2.undoButton.setEnabled(false);
        binding2.paintToolsLayout.redoTextButton.setEnabled(false);
        binding2.paintToolsLayout.undoTextButton.setEnabled(false);
    }

    /**
     * Returns Unit so it fits the Kotlin function type that the layout callback expects.
     */
    public static Unit moveSliderOffscreen(PaintToolsBinding binding) {
        View slider = binding.paintToolsLayout.paintToolsSlider;
        // A translation equal to the height puts the panel just below its laid-out position. For
        // example, a 400-pixel panel is shifted down by 400.
        slider.setTranslationY((float) slider.getHeight());
        // The shadow is moved by the slider's height, not its own, so it lines up with the panel
        // and slides with it.
        binding.canvasToolsShadow.setTranslationY((float) binding.paintToolsLayout.paintToolsSlider.getHeight());
        return Unit.INSTANCE;
    }

    public final void bindBrushPreview(Brush handleBrushDrawUseCase, ToolPainter updateTextureUseCase) {
        this.binding.paintToolsLayout.brushPreview.setUseCases(handleBrushDrawUseCase, updateTextureUseCase);
    }

    /**
     * These four toggles are the panel tools. Their checked state is what opens, closes and lays
     * out the panel.
     */
    private final boolean isBrushChecked() {
        return this.binding.toggleBrush.isChecked();
    }

    private final boolean isRubberChecked() {
        return this.binding.toggleRubber.isChecked();
    }

    private final boolean isShapeChecked() {
        return this.binding.toggleShape.isChecked();
    }

    private final boolean isTextChecked() {
        return this.binding.toggleText.isChecked();
    }

    /**
     * Called after a toggle tap has already changed that toggle's checked state. It sets every
     * tool toggle, then either slides the panel up, slides it down or only updates its sections.
     */
    private final void updateToolSelection(ToolMode mode) {
        PaintToolsBinding paintToolsBinding = this.binding;
        // Brush, rubber, shape and text keep the state the tap left them in, so a second tap that
        // unchecks the active toggle makes every panel toggle unchecked and closes the panel.
        paintToolsBinding.toggleBrush.setChecked(mode == ToolMode.BRUSH && isBrushChecked());
        paintToolsBinding.toggleRubber.setChecked(mode == ToolMode.RUBBER && isRubberChecked());
        paintToolsBinding.toggleShape.setChecked(mode == ToolMode.SHAPE && isShapeChecked());
        // Fill, zoom and pipette are forced on when their mode matches, so tapping an active one
        // leaves it checked.
        paintToolsBinding.toggleFill.setChecked(mode == ToolMode.FILL);
        paintToolsBinding.toggleZoom.setChecked(mode == ToolMode.ZOOM);
        paintToolsBinding.togglePipette.setChecked(mode == ToolMode.PIPETTE);
        paintToolsBinding.toggleText.setChecked(mode == ToolMode.TEXT && isTextChecked());
        ConstraintLayout constraintLayout = paintToolsBinding.paintToolsLayout.paintToolsSlider;
        // Open the panel when it is hidden or still sliding down, and one of the four panel tools
        // is now checked. Once it is open, switching between those tools just relayouts it.
        if ((!ViewUtils.isVisible(constraintLayout) || this.panelClosing) && (isBrushChecked() || isShapeChecked() || isRubberChecked() || isTextChecked())) {
            // A slide-down still running is stopped first, so its end action, which hides the
            // panel, runs before the panel is shown again.
            this.panelClosing = false;
            constraintLayout.animate().cancel();
            ConstraintLayout constraintLayout2 = paintToolsBinding.paintToolsLayout.paintToolsSlider;
            // The panel and shadow may have been hidden by hideSliderAndShadow, so they are made
            // visible before sliding back to 0.
            ViewUtils.makeVisible(constraintLayout2);
            View view = paintToolsBinding.canvasToolsShadow;
            ViewUtils.makeVisible(view);
            // mask 6: duration and end action take their defaults
            ConstraintLayout constraintLayout3 = paintToolsBinding.paintToolsLayout.paintToolsSlider;
            // Moving to 0 undoes the offscreen shift and puts the panel back at its laid-out
            // position.
            ViewAnimations.moveViewY(constraintLayout3, 0.0f, 0L, null, 6, null);
            View view2 = paintToolsBinding.canvasToolsShadow;
            ViewAnimations.moveViewY(view2, 0.0f, 0L, null, 6, null);
            // Picks which parts of the panel show, for example the text tools instead of the brush
            // list.
            setToolsVisibility(paintToolsBinding);
            return;
        }
        ConstraintLayout constraintLayout4 = paintToolsBinding.paintToolsLayout.paintToolsSlider;
        // Closing case: the panel is showing and none of the four panel toggles are checked, for
        // instance after the user taps fill while the brush panel is open.
        if (ViewUtils.isVisible(constraintLayout4) && !isShapeChecked() && !isBrushChecked() && !isRubberChecked() && !isTextChecked()) {
            this.panelClosing = true;
            // mask 2: only the duration takes its default
            ConstraintLayout constraintLayout5 = paintToolsBinding.paintToolsLayout.paintToolsSlider;
            // Slides the panel down by its own height. The end action makes both panel and shadow
            // invisible once the slide finishes.
            ViewAnimations.moveViewY(constraintLayout5, (float) paintToolsBinding.paintToolsLayout.paintToolsSlider.getHeight(), 0L, () -> hideSliderAndShadow(paintToolsBinding), 2, null);
            View view3 = paintToolsBinding.canvasToolsShadow;
            ViewAnimations.moveViewY(view3, (float) paintToolsBinding.paintToolsLayout.paintToolsSlider.getHeight(), 0L, null, 6, null);
            ConstraintLayout constraintLayout6 = paintToolsBinding.canvasTools;
            // The canvas tools are shown again because text mode hides them in setToolsVisibility.
            ViewUtils.setVisibleOrGone(constraintLayout6, true);
            return;
        }
        // Reached when the panel is open and a panel tool is still checked, or when it is hidden
        // and none are checked. For example, a zoom tap with the panel hidden lands here and hides
        // every panel section.
        setToolsVisibility(paintToolsBinding);
    }

    /**
     * End action of the slide-down. It does not reset panelClosing; only a reopen does that.
     */
    private static Unit hideSliderAndShadow(PaintToolsBinding binding) {
        ConstraintLayout constraintLayout = binding.paintToolsLayout.paintToolsSlider;
        ViewUtils.makeInvisible(constraintLayout);
        View view = binding.canvasToolsShadow;
        ViewUtils.makeInvisible(view);
        return Unit.INSTANCE;
    }

    /**
     * Rubber shows the paint tools section without the list, alpha slider or alpha icon. Brush and
     * shape add those. Only brush adds the preview. Text shows the text tools and hides the canvas
     * tools and shadow.
     */
    private final void setToolsVisibility(PaintToolsBinding binding) {
        ConstraintLayout constraintLayout = binding.paintToolsLayout.paintTools;
        ViewUtils.setVisibleOrGone(constraintLayout, isShapeChecked() || isBrushChecked() || isRubberChecked());
        RecyclerView recyclerView = binding.paintToolsLayout.toolsPaint;
        ViewUtils.setVisibleOrGone(recyclerView, isShapeChecked() || isBrushChecked());
        Slider slider = binding.paintToolsLayout.alphaToolPaint;
        ViewUtils.setVisibleOrGone(slider, isShapeChecked() || isBrushChecked());
        ImageView imageView = binding.paintToolsLayout.alphaIconPaint;
        ViewUtils.setVisibleOrGone(imageView, isShapeChecked() || isBrushChecked());
        ConstraintLayout constraintLayout2 = binding.paintToolsLayout.textTools;
        ViewUtils.setVisibleOrGone(constraintLayout2, isTextChecked());
        PreviewSurface previewSurface = binding.paintToolsLayout.brushPreview;
        ViewUtils.setVisibleOrGone(previewSurface, isBrushChecked());
        ConstraintLayout constraintLayout3 = binding.canvasTools;
        ViewUtils.setVisibleOrGone(constraintLayout3, !isTextChecked());
        View view = binding.canvasToolsShadow;
        ViewUtils.setVisibleOrGone(view, !isTextChecked());
        // Focusing the field sends typed text there as soon as text mode opens.
        if (isTextChecked()) {
            binding.paintToolsLayout.textField.requestFocus();
        }
    }

    /**
     * Material Slider passes programmatic setValue calls to its change listeners with fromUser
     * false, and the listeners bound in bindToolButtons ignore that flag, so this sync also
     * reaches onBrushSizeChanged and onOpacityChanged.
     */
    public final void syncSlidersWithToolType(ToolType toolType) {
        // The shown thickness is capped at 200. A tool width of 250 shows as 200, while a width of
        // 40 shows as 40.
        this.binding.paintToolsLayout.thicknessToolPaint.setValue(Math.min(toolType.getWidth(), 200.0f));
        this.binding.paintToolsLayout.alphaToolPaint.setValue(toolType.getAlpha());
        // The slider's upper bound follows the tool's base width, so its range changes with each
        // tool.
        this.binding.paintToolsLayout.thicknessToolPaint.setValueTo(toolType.getBaseWidth());
    }

    public final void updatePreviewPaint(Paint paint, ToolType.BrushTool toolType) {
        this.binding.paintToolsLayout.brushPreview.showTool(paint, toolType);
    }

    /**
     * Builds three adapters that share the view's callbacks. Only the brush adapter is attached to
     * the shared tool list here; the shape toggle swaps in the shapes adapter later. Each call
     * replaces all three adapters.
     */
    public final void setAdapters(boolean isDarkMode) {
        this.brushesAdapter = new ToolListAdapter(new ToolItemFactory(this.toolListener, isDarkMode));
        ToolListAdapter toolListAdapter = this.brushesAdapter;
        toolListAdapter.setTools(getBrushesTools());
        this.binding.paintToolsLayout.toolsPaint.setAdapter(this.brushesAdapter);
        ToolListAdapter toolListAdapter3 = new ToolListAdapter(new ToolItemFactory(this.toolListener, isDarkMode));
        this.shapesAdapter = toolListAdapter3;
        toolListAdapter3.setTools(getShapesTools());
        FontListAdapter fontListAdapter = new FontListAdapter(new FontListFactory(this.fontListener, isDarkMode));
        this.fontsAdapter = fontListAdapter;
        this.binding.paintToolsLayout.fontsPaint.setAdapter(this.fontsAdapter);
        FontListAdapter fontListAdapter2 = this.fontsAdapter;
        fontListAdapter2.setTools(getFontTypes());
    }

    /**
     * Wires every tool toggle, text control and slider to the given listener. Text watchers and
     * slider change listeners are added alongside any earlier ones, so repeated calls stack them.
     */
    private final void bindToolButtons(ToolsListener listener) {
        PaintToolsBinding binding2 = this.binding;
        // the $default variants use the default debounce interval (mask 1)
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleBrush, 0, it -> onBrushToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleRubber, 0, it -> onRubberToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleShape, 0, it -> onShapeToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleFill, 0, it -> onFillToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleZoom, 0, it -> onZoomToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.togglePipette, 0, it -> onPipetteToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.addImageButton, 0, it -> onAddImageClick(listener, this, it), 1, null);
        // Remove-ads only asks the listener for a purchase and leaves the tool selection
        // untouched.
        ClickListenerExtensions.setDebouncedClickListener(binding2.removeAdsButton, 0, it -> onRemoveAdsClick(listener, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleText, 0, it -> onTextToggleClick(listener, this, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.toggleLayers, 0, it -> onLayersToggleClick(listener, this, it), 1, null);
        // Every edit of the text field, whether typed or set in code, goes to
        // listener.onTextChanged.
        binding2.paintToolsLayout.textField.addTextChangedListener(new TextFieldWatcher(listener));
        ClickListenerExtensions.setDebouncedClickListener(binding2.paintToolsLayout.setTextButton, 0, it -> onSetTextClick(listener, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.paintToolsLayout.closeTextButton, 0, it -> onCloseTextClick(listener, this, it), 1, null);
        // Both opacity sliders, for tools and for text, go to the same onOpacityChanged callback.
        binding2.paintToolsLayout.thicknessToolPaint.addOnChangeListener((slider, value, fromUser) -> listener.onBrushSizeChanged(value));
        binding2.paintToolsLayout.alphaToolPaint.addOnChangeListener((slider, value, fromUser) -> listener.onOpacityChanged(value));
        binding2.paintToolsLayout.rotateTextSlider.addOnChangeListener((slider, value, fromUser) -> listener.onTextRotationChanged(value));
        ClickListenerExtensions.setDebouncedClickListener(binding2.paintToolsLayout.textColorButton.container, 0, it -> onTextColorClick(listener, it), 1, null);
        binding2.paintToolsLayout.alphaTextSlider.addOnChangeListener((slider, value, fromUser) -> listener.onOpacityChanged(value));
        binding2.paintToolsLayout.thicknessTextSlider.addOnChangeListener((slider, value, fromUser) -> listener.onTextSizeChanged(value));
        // Bold, italic and underline use plain click listeners without debounce, and each reads
        // its toggle's state after the click.
        binding2.paintToolsLayout.toggleBold.setOnClickListener(view -> onBoldClick(listener, binding2, view));
        binding2.paintToolsLayout.toggleItalic.setOnClickListener(view -> onItalicClick(listener, binding2, view));
        binding2.paintToolsLayout.toggleUnderlined.setOnClickListener(view -> onUnderlineClick(listener, binding2, view));
        // The text panel's undo and redo use an explicit interval of 100 instead of the default,
        // the same as the canvas undo and redo buttons.
        ClickListenerExtensions.setDebouncedClickListener(binding2.paintToolsLayout.undoTextButton, 100, it -> onUndoTextClick(listener, it));
        ClickListenerExtensions.setDebouncedClickListener(binding2.paintToolsLayout.redoTextButton, 100, it -> onRedoTextClick(listener, it));
    }

    /**
     * Puts the brushes adapter back on the shared list after updateToolSelection, since a shape
     * tap may have swapped in the shapes adapter.
     */
    private static Unit onBrushToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onBrushSwitched();
        paintToolsView.updateToolSelection(ToolMode.BRUSH);
        paintToolsView.binding.paintToolsLayout.toolsPaint.setAdapter(paintToolsView.brushesAdapter);
        return Unit.INSTANCE;
    }

    /**
     * Leaves whichever adapter was last attached, but setToolsVisibility hides the list while the
     * rubber is active.
     */
    private static Unit onRubberToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onEraserSelected();
        paintToolsView.updateToolSelection(ToolMode.RUBBER);
        return Unit.INSTANCE;
    }

    /**
     * Same order as the brush tap, but the shared list now shows the shapes adapter.
     */
    private static Unit onShapeToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onShapeSelected();
        paintToolsView.updateToolSelection(ToolMode.SHAPE);
        RecyclerView recyclerView = paintToolsView.binding.paintToolsLayout.toolsPaint;
        ToolListAdapter toolListAdapter = paintToolsView.shapesAdapter;
        recyclerView.setAdapter(toolListAdapter);
        return Unit.INSTANCE;
    }

    private static Unit onFillToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onFillSelected();
        paintToolsView.updateToolSelection(ToolMode.FILL);
        return Unit.INSTANCE;
    }

    private static Unit onZoomToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onZoomSelected();
        paintToolsView.updateToolSelection(ToolMode.ZOOM);
        return Unit.INSTANCE;
    }

    private static Unit onPipetteToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onPipetteSelected();
        paintToolsView.updateToolSelection(ToolMode.PIPETTE);
        return Unit.INSTANCE;
    }

    /**
     * IMAGE matches no toggle, so adding an image unchecks every tool toggle and closes the panel
     * if it is open.
     */
    private static Unit onAddImageClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onAddImageRequested();
        paintToolsView.updateToolSelection(ToolMode.IMAGE);
        return Unit.INSTANCE;
    }

    private static Unit onRemoveAdsClick(ToolsListener listener, View it) {
        listener.onPurchaseRequested();
        return Unit.INSTANCE;
    }

    private static Unit onTextToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onTextToolSelected();
        paintToolsView.updateToolSelection(ToolMode.TEXT);
        return Unit.INSTANCE;
    }

    /**
     * Reports the layers toggle's own state, then unchecks every tool toggle; the layers toggle
     * itself is not touched by updateToolSelection.
     */
    private static Unit onLayersToggleClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onLayersToggled(paintToolsView.binding.toggleLayers.isChecked());
        paintToolsView.updateToolSelection(ToolMode.LAYERS);
        return Unit.INSTANCE;
    }

    private static Unit onSetTextClick(ToolsListener listener, View it) {
        listener.onTextCommit();
        return Unit.INSTANCE;
    }

    /**
     * Closing text mode resets the text tool, hides the keyboard, and with NONE unchecks text, so
     * the panel slides down.
     */
    private static Unit onCloseTextClick(ToolsListener listener, PaintToolsView paintToolsView, View it) {
        listener.onTextToolReset();
        paintToolsView.clearTextField();
        paintToolsView.updateToolSelection(ToolMode.NONE);
        return Unit.INSTANCE;
    }

    private static Unit onTextColorClick(ToolsListener listener, View it) {
        listener.onColorPickerRequested();
        return Unit.INSTANCE;
    }

    private static void onBoldClick(ToolsListener listener, PaintToolsBinding paintToolsBinding, View it) {
        listener.onBoldToggled(paintToolsBinding.paintToolsLayout.toggleBold.isChecked());
    }

    private static void onItalicClick(ToolsListener listener, PaintToolsBinding paintToolsBinding, View it) {
        listener.onItalicToggled(paintToolsBinding.paintToolsLayout.toggleItalic.isChecked());
    }

    private static void onUnderlineClick(ToolsListener listener, PaintToolsBinding paintToolsBinding, View it) {
        listener.onUnderlineToggled(paintToolsBinding.paintToolsLayout.toggleUnderlined.isChecked());
    }

    private static Unit onUndoTextClick(ToolsListener listener, View it) {
        listener.onUndoRequested();
        return Unit.INSTANCE;
    }

    private static Unit onRedoTextClick(ToolsListener listener, View it) {
        listener.onRedoRequested();
        return Unit.INSTANCE;
    }

    /**
     * Wires the canvas bar. Its colors button and the text panel's color button both open the same
     * color picker.
     */
    private final void bindCanvasButtons(ToolsListener listener) {
        PaintToolsBinding binding2 = this.binding;
        ClickListenerExtensions.setDebouncedClickListener(binding2.colorsButton.container, 0, it -> onColorsClick(listener, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.resetCanvasPositionButton, 0, it -> onResetCanvasClick(listener, it), 1, null);
        ClickListenerExtensions.setDebouncedClickListener(binding2.undoButton, 100, it -> onUndoClick(listener, it));
        ClickListenerExtensions.setDebouncedClickListener(binding2.redoButton, 100, it -> onRedoClick(listener, it));
        ClickListenerExtensions.setDebouncedClickListener(binding2.saveButton, 0, it -> onSaveClick(listener, it), 1, null);
    }

    private static Unit onColorsClick(ToolsListener listener, View it) {
        listener.onColorPickerRequested();
        return Unit.INSTANCE;
    }

    private static Unit onResetCanvasClick(ToolsListener listener, View it) {
        listener.onPerspectiveReset();
        return Unit.INSTANCE;
    }

    private static Unit onUndoClick(ToolsListener listener, View it) {
        listener.onUndoRequested();
        return Unit.INSTANCE;
    }

    private static Unit onRedoClick(ToolsListener listener, View it) {
        listener.onRedoRequested();
        return Unit.INSTANCE;
    }

    private static Unit onSaveClick(ToolsListener listener, View it) {
        listener.onSaveRequested();
        return Unit.INSTANCE;
    }

    /**
     * The buttons are bound before the field is set, and item callbacks read the field, so a
     * tool-list tap before this call has no listener.
     */
    public final void setToolsViewListener(ToolsListener listener) {
        bindToolButtons(listener);
        bindCanvasButtons(listener);
        this.toolsListener = listener;
    }

    /**
     * TextView.setText runs the registered TextWatcher, so this also sends the text to
     * listener.onTextChanged.
     */
    public final void setText(String text) {
        this.binding.paintToolsLayout.textField.setText(text);
    }

    /**
     * Hides the soft keyboard from the text field; the field's text is left as it is.
     */
    public final void clearTextField() {
        TextInputEditText textInputEditText = this.binding.paintToolsLayout.textField;
        KeyboardUtils.hideKeyboard(textInputEditText);
    }

    /**
     * Updates the canvas bar and the text panel together, so both undo pairs always match.
     */
    public final void setUndoRedoEnabled(boolean undoEnabled, boolean redoEnabled) {
        this.binding.undoButton.setEnabled(undoEnabled);
        this.binding.redoButton.setEnabled(redoEnabled);
        this.binding.paintToolsLayout.undoTextButton.setEnabled(undoEnabled);
        this.binding.paintToolsLayout.redoTextButton.setEnabled(redoEnabled);
    }

    /**
     * Reads the toggle directly; nothing else here tracks the layers state.
     */
    public final boolean isLayersChecked() {
        return this.binding.toggleLayers.isChecked();
    }

    public final void setToolColorValue(int color) {
        setToolColor(color);
    }

    /**
     * Goes through the same debounced click handler as a tap, so the listener is told and the
     * selection is updated.
     */
    public final void selectFillTool() {
        this.binding.toggleFill.performClick();
    }

    /**
     * Tints both color swatches. getLastColorUsed reads the color back from the canvas swatch.
     */
    private final void setToolColor(int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        PaintToolsBinding paintToolsBinding = this.binding;
        paintToolsBinding.colorsButton.selectedColor.setBackgroundTintList(colorStateList);
        paintToolsBinding.paintToolsLayout.textColorButton.selectedColor.setBackgroundTintList(colorStateList);
    }

    public final int getLastColorUsed() {
        ColorStateList tintList = this.binding.colorsButton.selectedColor.getBackgroundTintList();
        // Before any color is set, the swatch may have no tint list, in which case pure black from
        // resources is returned.
        int color = tintList != null ? tintList.getDefaultColor() : ContextCompat.getColor(getContext(), R.color.pureBlack);
        return color;
    }

    public final void setRemoveAdsVisible(boolean isVisible) {
        ImageView imageView = this.binding.removeAdsButton;
        ViewUtils.setVisibleOrGone(imageView, isVisible);
    }

    /**
     * Casts the lazily built raw list to its element type; the list is built on the first call.
     */
    private final List<BrushOption.BrushTool> getBrushesTools() {
        return (List) this.brushTools.getValue();
    }

    private final List<BrushOption.ShapeTool> getShapesTools() {
        return (List) this.shapeTools.getValue();
    }

    private final List<FontStyle> getFontTypes() {
        return (List) this.fontTypes.getValue();
    }

    /**
     * Fifteen fonts. The first three are built-in families that need no context; the other twelve
     * take the context, presumably to load font resources.
     */
    private static List defaultFontTypes(Context context) {
        return CollectionsKt.listOf(new FontStyle.AbstractFontStyle.SansSerifStyle(false, false), new FontStyle.AbstractFontStyle.SerifStyle(false, false), new FontStyle.AbstractFontStyle.MonospaceStyle(false, false), new FontStyle.ResourceFontStyle.ComfortaaStyle(context, false, false), new FontStyle.ResourceFontStyle.BrusherStyle(context, false, false), new FontStyle.ResourceFontStyle.CrayonStyle(context, false, false), new FontStyle.ResourceFontStyle.ShootingStarsStyle(context, false, false), 
            new FontStyle.ResourceFontStyle.FunkyStyle(context, false, false), new FontStyle.ResourceFontStyle.DrippingStyle(context, false, false), new FontStyle.ResourceFontStyle.DuckInShipahStyle(context, false, false), new FontStyle.ResourceFontStyle.FlorenciaStyle(context, false, false), new FontStyle.ResourceFontStyle.IpanemaStyle(context, false, false), new FontStyle.ResourceFontStyle.JockyStarlineStyle(context, false, false), new FontStyle.ResourceFontStyle.WhoaStyle(context, false, false), 
            new FontStyle.ResourceFontStyle.AwalStyle(context, false, false)
        );
    }

    /**
     * Needs setAdapters to have run. Unblocks every item in both tool lists and clears the font
     * selection.
     */
    private final void notifyAdapters() {
        ToolListAdapter toolListAdapter = this.brushesAdapter;
        toolListAdapter.unblockAll();
        ToolListAdapter toolListAdapter3 = this.shapesAdapter;
        toolListAdapter3.unblockAll();
        FontListAdapter fontListAdapter = this.fontsAdapter;
        fontListAdapter.clearSelection();
    }

    /** Forwards edits of the text field to the tools listener. */
    private static final class TextFieldWatcher implements TextWatcher {
        private final ToolsListener listener;

        TextFieldWatcher(ToolsListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs once per edit, after the change is applied, and sends the whole current text as
            // a String.
            listener.onTextChanged(String.valueOf(s));
        }
    }
}
