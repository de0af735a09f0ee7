/*
 * Wraps an already inflated canvas tools view tree, whose root is a ConstraintLayout, in typed
 * fields for its buttons, alpha slider and shadow. bind is the only way in. It looks up each
 * required child by id in a fixed order, then either passes them all to the private constructor or
 * throws a NullPointerException naming the first id it could not find. The root also serves as
 * toolsLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.slider.Slider;
import androidx.viewbinding.ViewBindings;

public final class CanvasToolsBinding {
    @NonNull
    public final ImageButton addImageButton;

    @NonNull
    public final Slider alphaSlider;

    @NonNull
    public final ImageButton cancelImageButton;

    @NonNull
    public final View canvasToolsShadow;

    @NonNull
    public final ImageButton confirmImageButton;

    /**
     * Set by bind to the root view itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout toolsLayout;

    private CanvasToolsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton addImageButton,
            @NonNull Slider alphaSlider,
            @NonNull ImageButton cancelImageButton,
            @NonNull View canvasToolsShadow,
            @NonNull ImageButton confirmImageButton,
            @NonNull ConstraintLayout toolsLayout
    ) {
        this.rootView = rootView;
        this.addImageButton = addImageButton;
        this.alphaSlider = alphaSlider;
        this.cancelImageButton = cancelImageButton;
        this.canvasToolsShadow = canvasToolsShadow;
        this.confirmImageButton = confirmImageButton;
        this.toolsLayout = toolsLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CanvasToolsBinding bind(@NonNull View rootView) {
        // Holds the id being sought, so after a break it names the absent view.
        int id;
        // A null lookup breaks out of this block to the throw below and skips the lookups after
        // it, so with several views absent only the earliest in this order is reported.
        missingId:
        {
            id = R.id.addImageButton;
            ImageButton addImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }

            id = R.id.alphaSlider;
            Slider alphaSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
            if (alphaSlider == null) {
                break missingId;
            }

            id = R.id.cancelImageButton;
            ImageButton cancelImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelImageButton == null) {
                break missingId;
            }

            id = R.id.canvasToolsShadow;
            View canvasToolsShadow = ViewBindings.findChildViewById(rootView, id);
            if (canvasToolsShadow == null) {
                break missingId;
            }

            id = R.id.confirmImageButton;
            ImageButton confirmImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmImageButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout toolsLayout = (ConstraintLayout) rootView;
            return new CanvasToolsBinding((ConstraintLayout) rootView, addImageButton, alphaSlider,
                    cancelImageButton, canvasToolsShadow, confirmImageButton, toolsLayout);
        }
        // Turns the numeric id into its resource name, such as one ending in id/alphaSlider, so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private final ConstraintLayout rootView;
}
