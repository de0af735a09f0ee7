/*
 * Binds a color swatch layout, a FrameLayout root holding two CardViews, one named for the
 * background and one for the color. inflate builds renderer_color and passes the root to bind,
 * which throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class ColorRendererBinding {
    @NonNull
    public final CardView colorCardBackground;

    @NonNull
    public final CardView colorView;

    private ColorRendererBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView colorCardBackground,
            @NonNull CardView colorView
    ) {
        this.rootView = rootView;
        this.colorCardBackground = colorCardBackground;
        this.colorView = colorView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorRendererBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, and after a break it is the id the exception reports, so if
        // both cards are absent only colorCardBackground is named.
        int id;
        missingId:
        {
            id = R.id.colorCardBackground;
            CardView colorCardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (colorCardBackground == null) {
                break missingId;
            }

            id = R.id.colorView;
            CardView colorView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ColorRendererBinding((FrameLayout) rootView, colorCardBackground,
                    colorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ColorRendererBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only for layout params; the root is attached by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.renderer_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final FrameLayout rootView;
}
