/*
 * Wraps a layer-list row: inflate builds the view tree from the item_layer layout and hands its
 * root to bind. bind finds the card, delete button, thumbnail and visibility toggle by id and
 * stores them in final fields. Callers then reach those widgets through the fields and reach the
 * FrameLayout root through getRoot. If any view is absent, bind throws a NullPointerException
 * naming its id, so a half-filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;

import androidx.viewbinding.ViewBindings;

public final class LayerItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardLayer;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView layerThumbnail;

  @NonNull
  public final ToggleButton visibilityButton;

  /**
   * Private, so instances come only from bind, after it has null-checked every reference.
   */
  private LayerItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardLayer,
      @NonNull ImageButton deleteButton, @NonNull ImageView layerThumbnail,
      @NonNull ToggleButton visibilityButton) {
    this.rootView = rootView;
    this.cardLayer = cardLayer;
    this.deleteButton = deleteButton;
    this.layerThumbnail = layerThumbnail;
    this.visibilityButton = visibilityButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root itself rather than parent, so bind
    // searches the right tree. parent is still passed so the root gets layout params from it.
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cardLayer;
      CardView cardLayer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLayer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.layerThumbnail;
      ImageView layerThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (layerThumbnail == null) {
        break missingId;
      }

      id = R.id.visibilityButton;
      ToggleButton visibilityButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (visibilityButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. A mismatched root or child type
      // fails with a ClassCastException instead of the missing-view error.
      return new LayerItemBinding((FrameLayout) rootView, cardLayer, deleteButton, layerThumbnail,
          visibilityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
