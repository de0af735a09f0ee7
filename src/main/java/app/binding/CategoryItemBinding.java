/*
 * Binds a category item layout, a FrameLayout root holding a card, an image and a text view, to
 * typed fields. inflate builds renderer_category_item and hands the root to bind. bind finds the
 * three children in order and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding {
    @NonNull
    public final CardView cardItem;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryText;

    private CategoryItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView cardItem,
            @NonNull ImageView categoryImage,
            @NonNull TextView categoryText
    ) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.categoryImage = categoryImage;
        this.categoryText = categoryText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        // Keeps the last id tried so the exception can name it after a break.
        int id;
        // Each failed lookup breaks here and skips the return, so lookups after the first missing
        // view are never tried.
        missingId:
        {
            id = R.id.cardItem;
            CardView cardItem = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardItem == null) {
                break missingId;
            }

            id = R.id.categoryImage;
            ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.categoryText;
            TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout's root is
            // another type.
            return new CategoryItemBinding((FrameLayout) rootView, cardItem, categoryImage,
                    categoryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CategoryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with the parent but without attaching lets the parent supply layout params for
        // the root. Attaching is then done by addView only when asked, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.renderer_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final FrameLayout rootView;
}
