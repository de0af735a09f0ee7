/*
 * Binds a coloring item layout, a FrameLayout root with an image, a progress bar and a second
 * image named premiumImage. inflate builds renderer_coloring_item and passes its root to bind.
 * bind looks up the three children in a set order, then either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class ColoringItemBinding {
    @NonNull
    public final ImageView coloringImage;

    @NonNull
    public final ProgressBar coloringPlaceholder;

    @NonNull
    public final ImageView premiumImage;

    private ColoringItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView coloringImage,
            @NonNull ProgressBar coloringPlaceholder,
            @NonNull ImageView premiumImage
    ) {
        this.rootView = rootView;
        this.coloringImage = coloringImage;
        this.coloringPlaceholder = coloringPlaceholder;
        this.premiumImage = premiumImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColoringItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null lookup lands after this block, where id still holds the id that
        // failed; lookups after it do not run.
        missingId:
        {
            id = R.id.coloringImage;
            ImageView coloringImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coloringImage == null) {
                break missingId;
            }

            id = R.id.coloringPlaceholder;
            // Casting to ProgressBar throws ClassCastException if a view with this id has another
            // type, rather than reporting it as missing.
            ProgressBar coloringPlaceholder = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (coloringPlaceholder == null) {
                break missingId;
            }

            id = R.id.premiumImage;
            ImageView premiumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (premiumImage == null) {
                break missingId;
            }

            return new ColoringItemBinding((FrameLayout) rootView, coloringImage,
                    coloringPlaceholder, premiumImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ColoringItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true with a null parent fails at addView; with false the parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.renderer_coloring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final FrameLayout rootView;
}
