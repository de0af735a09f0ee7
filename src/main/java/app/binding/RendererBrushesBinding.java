/*
 * Binds the renderer_brushes layout, whose FrameLayout root holds a card and two image views.
 * inflate creates the tree and defers to bind. bind fetches each child by id in the order card,
 * blocked image, brush image, and stops at the first one it cannot find. The resulting object
 * keeps final references, so the same widgets serve for the binding's whole life.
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

public final class RendererBrushesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView imageBlocked;

  @NonNull
  public final ImageView imageBrush;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private RendererBrushesBinding(@NonNull FrameLayout rootView, @NonNull CardView cardBackground,
      @NonNull ImageView imageBlocked, @NonNull ImageView imageBrush) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.imageBlocked = imageBlocked;
    this.imageBrush = imageBrush;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendererBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_brushes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererBrushesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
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

      id = R.id.imageBrush;
      ImageView imageBrush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBrush == null) {
        break missingId;
      }

      // These casts, and those on each lookup above, throw ClassCastException if the root is not a
      // FrameLayout or an id points at a view of another type. That error replaces the
      // missing-view message below.
      return new RendererBrushesBinding((FrameLayout) rootView, cardBackground, imageBlocked,
          imageBrush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
