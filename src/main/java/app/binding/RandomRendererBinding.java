/*
 * Binds renderer_random, a FrameLayout root holding a CardView and two ImageViews. inflate creates
 * the layout unattached, attaches it to parent only on request, and passes it to bind. bind looks
 * up the three children by ID, card first. It returns a binding with all of them set or throws
 * NullPointerException naming the first ID not found.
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

public final class RandomRendererBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBackground;

  private RandomRendererBinding(@NonNull FrameLayout rootView, @NonNull CardView cardBackground,
      @NonNull ImageView imageAdd, @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.imageAdd = imageAdd;
    this.imageBackground = imageBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only lends layout params to the root; addView below attaches it when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.renderer_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomRendererBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. For example, if cardBackground and imageAdd are
    // found but imageBackground is not, id is R.id.imageBackground when the break runs.
    missingId: {
      id = R.id.cardBackground;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, R.id.cardBackground);
      if (cardBackground != null) {
        id = R.id.imageAdd;
        ImageView imageAdd = ViewBindings.findChildViewById(rootView, R.id.imageAdd);
        if (imageAdd != null) {
          id = R.id.imageBackground;
          ImageView imageBackground = ViewBindings.findChildViewById(rootView, R.id.imageBackground);
          if (imageBackground != null) {
            // Unlike the children, the root is not looked up: it is cast, and anything other than
            // a FrameLayout throws ClassCastException.
            return new RandomRendererBinding((FrameLayout) rootView, cardBackground, imageAdd, imageBackground);
          }
        }
      }
      break missingId;
    }
    // The missing ID is reported by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
