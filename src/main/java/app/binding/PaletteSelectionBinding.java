/*
 * Wraps an already inflated FrameLayout holding the palette views. bind finds outsideCircle,
 * paletteButton and selectedColor by ID and reuses the root as container, returning a binding with
 * every field set. If any lookup fails, it throws NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.drawingpad.paint.brushes.R;

import androidx.viewbinding.ViewBindings;

public final class PaletteSelectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View outsideCircle;

  @NonNull
  public final ImageView paletteButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View selectedColor;

  private PaletteSelectionBinding(@NonNull FrameLayout rootView, @NonNull View outsideCircle,
      @NonNull ImageView paletteButton, @NonNull FrameLayout container,
      @NonNull View selectedColor) {
    this.rootView = rootView;
    this.outsideCircle = outsideCircle;
    this.paletteButton = paletteButton;
    this.container = container;
    this.selectedColor = selectedColor;
  }

  @NonNull
  public static PaletteSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought; if paletteButton is found but selectedColor is not, the
    // break leaves id at R.id.selectedColor.
    missingId: {
      id = R.id.outsideCircle;
      View outsideCircle = ViewBindings.findChildViewById(rootView, R.id.outsideCircle);
      if (outsideCircle != null) {
        id = R.id.paletteButton;
        ImageView paletteButton = ViewBindings.findChildViewById(rootView, R.id.paletteButton);
        if (paletteButton != null) {
          // container is the root itself, so it is cast rather than looked up; a non-FrameLayout
          // root throws ClassCastException.
          FrameLayout container = (FrameLayout) rootView;
          id = R.id.selectedColor;
          View selectedColor = ViewBindings.findChildViewById(rootView, R.id.selectedColor);
          if (selectedColor != null) {
            return new PaletteSelectionBinding((FrameLayout) rootView, outsideCircle, paletteButton, container, selectedColor);
          }
        }
      }
      break missingId;
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
