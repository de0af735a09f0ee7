/*
 * Binds the item_layer_add layout, a FrameLayout root holding an add icon, a CardView and a reward
 * video icon. inflate creates the tree and passes the root to bind. bind resolves the three
 * children in order and returns a holder, or throws a NullPointerException with the first missing
 * id's name.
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
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;

public final class LayerAddBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final CardView cardAddLayer;

  @NonNull
  public final ImageView rewardVideoIcon;

  private LayerAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView addIcon,
      @NonNull CardView cardAddLayer, @NonNull ImageView rewardVideoIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.cardAddLayer = cardAddLayer;
    this.rewardVideoIcon = rewardVideoIcon;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the FrameLayout root that bind
    // casts later.
    View root = inflater.inflate(R.layout.item_layer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result at any lookup breaks out with id pointing at that view. The later views are
    // not searched at all.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, R.id.addIcon);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cardAddLayer;
      CardView cardAddLayer = ViewBindings.findChildViewById(rootView, R.id.cardAddLayer);
      if (cardAddLayer == null) {
        break missingId;
      }

      id = R.id.rewardVideoIcon;
      ImageView rewardVideoIcon = ViewBindings.findChildViewById(rootView, R.id.rewardVideoIcon);
      if (rewardVideoIcon == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new LayerAddBinding((FrameLayout) rootView, addIcon, cardAddLayer, rewardVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
