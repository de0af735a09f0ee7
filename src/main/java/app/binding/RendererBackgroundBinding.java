/*
 * Holds the views of the renderer_background layout. inflate builds the tree and passes its root
 * to bind, which finds the card and the image by id. Both are kept, with the FrameLayout root, in
 * final fields. The card is looked up first, so if both views are absent the error names
 * cardBackground.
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

public final class RendererBackgroundBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView imageBackground;

  private RendererBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardBackground, @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.imageBackground = imageBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendererBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root rather than parent. With
    // attachToParent true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.renderer_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cardBackground;
      CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      return new RendererBackgroundBinding((FrameLayout) rootView, cardBackground,
          imageBackground);
    }
    // Reached only through a break, since success returns inside the block. id still holds the
    // failed lookup; a missing imageBackground gives a message ending in :id/imageBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
