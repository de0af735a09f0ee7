/*
 * Binds a more-apps item whose views are inflated straight into a caller's parent, so the parent
 * itself is the root. inflate adds component_more_apps_item to that parent and binds the parent.
 * bind then finds a card, two text views and a RoundedCornerImageView among its descendants,
 * throwing a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;
import com.project.core.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

public final class MoreAppsItemBinding {
    @NonNull
    public final CardView cardMenuItem;

    @NonNull
    public final TextView descriptionMoreAppsItem;

    @NonNull
    public final RoundedCornerImageView imageMoreAppsItem;

    @NonNull
    public final TextView titleMoreAppsItem;

    private MoreAppsItemBinding(
            @NonNull View rootView,
            @NonNull CardView cardMenuItem,
            @NonNull TextView descriptionMoreAppsItem,
            @NonNull RoundedCornerImageView imageMoreAppsItem,
            @NonNull TextView titleMoreAppsItem
    ) {
        this.rootView = rootView;
        this.cardMenuItem = cardMenuItem;
        this.descriptionMoreAppsItem = descriptionMoreAppsItem;
        this.imageMoreAppsItem = imageMoreAppsItem;
        this.titleMoreAppsItem = titleMoreAppsItem;
    }

    @NonNull
    public static MoreAppsItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw after this block, where id still holds the failed
        // id; later lookups are skipped.
        missingId:
        {
            id = R.id.cardMenuItem;
            CardView cardMenuItem = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardMenuItem == null) {
                break missingId;
            }

            id = R.id.descriptionMoreAppsItem;
            TextView descriptionMoreAppsItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionMoreAppsItem == null) {
                break missingId;
            }

            id = R.id.imageMoreAppsItem;
            RoundedCornerImageView imageMoreAppsItem = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMoreAppsItem == null) {
                break missingId;
            }

            id = R.id.titleMoreAppsItem;
            TextView titleMoreAppsItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleMoreAppsItem == null) {
                break missingId;
            }

            // rootView is passed uncast, so any View works as the root here, unlike the other
            // bindings that cast to a layout type.
            return new MoreAppsItemBinding(rootView, cardMenuItem, descriptionMoreAppsItem,
                    imageMoreAppsItem, titleMoreAppsItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MoreAppsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Even with the NonNull annotation the parent is checked at run time, throwing a
        // NullPointerException with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no
        // attachToParent choice; the return value is not kept because bind reads from parent.
        inflater.inflate(R.layout.component_more_apps_item, parent);
        // Lookups run over all of parent's descendants, not just the views this call added.
        return bind(parent);
    }

    private final View rootView;
}
