/*
 * Binds a gallery item layout, a FrameLayout root holding a single image, valmerelImage. With only
 * one child, bind checks it directly instead of using a labeled block. inflate builds
 * renderer_gallery_item and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding {
    @NonNull
    public final ImageView valmerelImage;

    private GalleryItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView valmerelImage
    ) {
        this.rootView = rootView;
        this.valmerelImage = valmerelImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View rootView) {
        ImageView valmerelImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.valmerelImage);
        // An absent image throws a NullPointerException naming its resource id, so no binding with
        // a null field is returned.
        if (valmerelImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.valmerelImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new GalleryItemBinding((FrameLayout) rootView, valmerelImage);
    }

    @NonNull
    public static GalleryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true needs a non-null parent; otherwise the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.renderer_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final FrameLayout rootView;
}
