/*
 * Binds a font list item layout, a ConstraintLayout root holding a card, an image named
 * imageBlocked and two text views. inflate builds renderer_fonts and passes the root to bind,
 * which looks up the four children in order and returns the binding only when all exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class FontItemBinding {
    @NonNull
    public final CardView cardBackground;

    @NonNull
    public final ImageView imageBlocked;

    @NonNull
    public final TextView textFontImage;

    @NonNull
    public final TextView textFontName;

    private FontItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardBackground,
            @NonNull ImageView imageBlocked,
            @NonNull TextView textFontImage,
            @NonNull TextView textFontName
    ) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.imageBlocked = imageBlocked;
        this.textFontImage = textFontImage;
        this.textFontName = textFontName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FontItemBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the code after this block, where the id left in id is turned
        // into its resource name. Checks after the first missing view are skipped, so the message
        // names only that one. For example, if both imageBlocked and textFontName are absent, only
        // imageBlocked is reported.
        missingId:
        {
            id = R.id.cardBackground;
            CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.imageBlocked;
            ImageView imageBlocked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBlocked == null) {
                break missingId;
            }

            id = R.id.textFontImage;
            TextView textFontImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFontImage == null) {
                break missingId;
            }

            id = R.id.textFontName;
            TextView textFontName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFontName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FontItemBinding((ConstraintLayout) rootView, cardBackground, imageBlocked,
                    textFontImage, textFontName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FontItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without the root being attached; addView attaches it
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.renderer_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout rootView;
}
