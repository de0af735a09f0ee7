/*
 * Connects the views of the item_canvas_option layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and either returns a
 * binding holding all three or throws, naming the first one that is absent. The fields are final
 * and set once in the private constructor, so a binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;

public final class CanvasOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canvasDescription;

  @NonNull
  public final FrameLayout canvasPreview;

  @NonNull
  public final TextView canvasTitle;

  private CanvasOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canvasDescription, @NonNull FrameLayout canvasPreview,
      @NonNull TextView canvasTitle) {
    this.rootView = rootView;
    this.canvasDescription = canvasDescription;
    this.canvasPreview = canvasPreview;
    this.canvasTitle = canvasTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root rather than
    // the parent. bind needs that root, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_canvas_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw with id
    // still set to the view that was not found. The first missing view in this order is therefore
    // the one reported.
    missingId: {
      id = R.id.canvasDescription;
      TextView canvasDescription = ViewBindings.findChildViewById(rootView, R.id.canvasDescription);
      if (canvasDescription == null) {
        break missingId;
      }

      id = R.id.canvasPreview;
      FrameLayout canvasPreview = ViewBindings.findChildViewById(rootView, R.id.canvasPreview);
      if (canvasPreview == null) {
        break missingId;
      }

      id = R.id.canvasTitle;
      TextView canvasTitle = ViewBindings.findChildViewById(rootView, R.id.canvasTitle);
      if (canvasTitle == null) {
        break missingId;
      }

      return new CanvasOptionBinding((ConstraintLayout) rootView, canvasDescription, canvasPreview,
          canvasTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
