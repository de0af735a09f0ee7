/*
 * Binds the paint tools layout, a ConstraintLayout root holding an inner layout, a shadow view,
 * several ImageView buttons, a set of ToggleButtons and two sections wrapped by their own binding
 * classes. inflate builds component_paint_tools and passes the root to bind. bind looks up
 * eighteen children in a fixed order; a null result breaks out and throws a NullPointerException
 * naming that id. The two sections are wrapped as soon as they are found, so a failure inside
 * their bind surfaces before any later lookup runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class PaintToolsBinding {
    @NonNull
    public final ImageView addImageButton;

    /**
     * A ConstraintLayout found under the root, separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout canvasTools;

    @NonNull
    public final View canvasToolsShadow;

    /**
     * Not a view but a PaletteSelectionBinding wrapped around the view with id colorsButton.
     */
    @NonNull
    public final PaletteSelectionBinding colorsButton;

    /**
     * A TextToolsPanelBinding built on the view whose id is paintToolsLayout.
     */
    @NonNull
    public final TextToolsPanelBinding paintToolsLayout;

    @NonNull
    public final ImageView redoButton;

    @NonNull
    public final ImageView removeAdsButton;

    @NonNull
    public final ImageView resetCanvasPositionButton;

    @NonNull
    public final ImageView saveButton;

    /**
     * Eight ToggleButtons follow, one per id of the same name; bind casts each to ToggleButton, so
     * a view of another type under one of these ids throws ClassCastException.
     */
    @NonNull
    public final ToggleButton toggleBrush;

    @NonNull
    public final ToggleButton toggleFill;

    @NonNull
    public final ToggleButton toggleLayers;

    @NonNull
    public final ToggleButton togglePipette;

    @NonNull
    public final ToggleButton toggleRubber;

    @NonNull
    public final ToggleButton toggleShape;

    @NonNull
    public final ToggleButton toggleText;

    @NonNull
    public final ToggleButton toggleZoom;

    @NonNull
    public final ImageView undoButton;

    /**
     * Receives the already wrapped nested bindings rather than raw views; only bind calls it.
     */
    private PaintToolsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView addImageButton,
            @NonNull ConstraintLayout canvasTools,
            @NonNull View canvasToolsShadow,
            @NonNull PaletteSelectionBinding colorsButton,
            @NonNull TextToolsPanelBinding paintToolsLayout,
            @NonNull ImageView redoButton,
            @NonNull ImageView removeAdsButton,
            @NonNull ImageView resetCanvasPositionButton,
            @NonNull ImageView saveButton,
            @NonNull ToggleButton toggleBrush,
            @NonNull ToggleButton toggleFill,
            @NonNull ToggleButton toggleLayers,
            @NonNull ToggleButton togglePipette,
            @NonNull ToggleButton toggleRubber,
            @NonNull ToggleButton toggleShape,
            @NonNull ToggleButton toggleText,
            @NonNull ToggleButton toggleZoom,
            @NonNull ImageView undoButton
    ) {
        this.rootView = rootView;
        this.addImageButton = addImageButton;
        this.canvasTools = canvasTools;
        this.canvasToolsShadow = canvasToolsShadow;
        this.colorsButton = colorsButton;
        this.paintToolsLayout = paintToolsLayout;
        this.redoButton = redoButton;
        this.removeAdsButton = removeAdsButton;
        this.resetCanvasPositionButton = resetCanvasPositionButton;
        this.saveButton = saveButton;
        this.toggleBrush = toggleBrush;
        this.toggleFill = toggleFill;
        this.toggleLayers = toggleLayers;
        this.togglePipette = togglePipette;
        this.toggleRubber = toggleRubber;
        this.toggleShape = toggleShape;
        this.toggleText = toggleText;
        this.toggleZoom = toggleZoom;
        this.undoButton = undoButton;
    }

    @NonNull
    public static PaintToolsBinding bind(@NonNull View rootView) {
        // Holds the id being sought; the throw after the block reads it, so the message names the
        // lookup that failed.
        int id;
        // Each null lookup breaks out of this block to the throw. Since the order is fixed, with
        // several views absent only the earliest is named, for example canvasTools before
        // undoButton.
        missingId:
        {
            id = R.id.addImageButton;
            ImageView addImageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }

            id = R.id.canvasTools;
            // canvasTools must be a ConstraintLayout; another type throws ClassCastException
            // rather than the missing-view error.
            ConstraintLayout canvasTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (canvasTools == null) {
                break missingId;
            }

            id = R.id.canvasToolsShadow;
            // The shadow is kept as a plain View, so any view type with this id is accepted.
            View canvasToolsShadow = ViewBindings.findChildViewById(rootView, id);
            if (canvasToolsShadow == null) {
                break missingId;
            }

            id = R.id.colorsButton;
            // Kept as a plain View with no cast because it is handed to
            // PaletteSelectionBinding.bind rather than stored.
            View colorsButton = ViewBindings.findChildViewById(rootView, id);
            if (colorsButton == null) {
                break missingId;
            }
            // Runs before the remaining lookups and outside the missingId handling, so any
            // exception it throws leaves this method directly instead of through the message
            // below.
            PaletteSelectionBinding binding_colorsButton = PaletteSelectionBinding.bind(colorsButton);

            id = R.id.paintToolsLayout;
            View paintToolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (paintToolsLayout == null) {
                break missingId;
            }
            // As with colorsButton, the view is wrapped at once by TextToolsPanelBinding.bind,
            // whose exceptions pass straight out.
            TextToolsPanelBinding binding_paintToolsLayout = TextToolsPanelBinding.bind(paintToolsLayout);

            id = R.id.redoButton;
            ImageView redoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.removeAdsButton;
            ImageView removeAdsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeAdsButton == null) {
                break missingId;
            }

            id = R.id.resetCanvasPositionButton;
            ImageView resetCanvasPositionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resetCanvasPositionButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toggleBrush;
            ToggleButton toggleBrush = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleBrush == null) {
                break missingId;
            }

            id = R.id.toggleFill;
            ToggleButton toggleFill = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleFill == null) {
                break missingId;
            }

            id = R.id.toggleLayers;
            ToggleButton toggleLayers = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleLayers == null) {
                break missingId;
            }

            id = R.id.togglePipette;
            ToggleButton togglePipette = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (togglePipette == null) {
                break missingId;
            }

            id = R.id.toggleRubber;
            ToggleButton toggleRubber = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleRubber == null) {
                break missingId;
            }

            id = R.id.toggleShape;
            ToggleButton toggleShape = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleShape == null) {
                break missingId;
            }

            id = R.id.toggleText;
            ToggleButton toggleText = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }

            id = R.id.toggleZoom;
            ToggleButton toggleZoom = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleZoom == null) {
                break missingId;
            }

            id = R.id.undoButton;
            ImageView undoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PaintToolsBinding((ConstraintLayout) rootView, addImageButton, canvasTools,
                    canvasToolsShadow, binding_colorsButton, binding_paintToolsLayout, redoButton,
                    removeAdsButton, resetCanvasPositionButton, saveButton, toggleBrush,
                    toggleFill, toggleLayers, togglePipette, toggleRubber, toggleShape, toggleText,
                    toggleZoom, undoButton);
        }
        // Turns the stored id into its resource name for the message, for example one ending in
        // id/toggleZoom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaintToolsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes the root's layout params; addView attaches it when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.component_paint_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;
}
