/*
 * Binds a gallery tile layout, a FrameLayout root holding a card and three images, to typed
 * fields. inflate builds renderer_gallery and hands the root to bind. bind checks the four
 * children in order and throws a NullPointerException naming the first absent id, or else builds
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding {
    @NonNull
    public final CardView cardBackground;

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ImageView imageGallery;

    private GalleryBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView cardBackground,
            @NonNull ImageView imageAdd,
            @NonNull ImageView imageBackground,
            @NonNull ImageView imageGallery
    ) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.imageAdd = imageAdd;
        this.imageBackground = imageBackground;
        this.imageGallery = imageGallery;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryBinding bind(@NonNull View rootView) {
        // Tracks the id currently being sought; the throw after the block is reached only by a
        // break, so it always names the lookup that broke out.
        int id;
        missingId:
        {
            // Lookup order decides the message: with several views absent, the earliest here,
            // starting with cardBackground, is the one named.
            id = R.id.cardBackground;
            CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.imageAdd;
            ImageView imageAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAdd == null) {
                break missingId;
            }

            id = R.id.imageBackground;
            ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.imageGallery;
            ImageView imageGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageGallery == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new GalleryBinding((FrameLayout) rootView, cardBackground, imageAdd,
                    imageBackground, imageGallery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalleryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching and then calling addView lets the parent shape layout params
        // while leaving attachment to the flag; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.renderer_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final FrameLayout rootView;
}
