/*
 * Binds the fragment_valmerel layout. inflate builds the tree and delegates to bind. bind resolves
 * the ValmerelView, background image, progress bar, FrameLayout and ValmerelToolsView in that
 * order. A missing one stops binding with a NullPointerException naming its resource id. All
 * fields are final and assigned once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.draw.ValmerelView;
import com.evrevia.sgraffito.components.tools.palette.ValmerelToolsView;

/**
 * Holds the views of the valmerel screen, whose root is a CoordinatorLayout exposed again as
 * coordinator.
 */
public final class ValmerelBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ValmerelView drawViewLegacy;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout valmerel;

  @NonNull
  public final ValmerelToolsView toolsView;

  private ValmerelBinding(@NonNull CoordinatorLayout rootView, @NonNull ValmerelView drawViewLegacy,
      @NonNull ImageView imageBackground, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout valmerel,
      @NonNull ValmerelToolsView toolsView) {
    this.rootView = rootView;
    this.drawViewLegacy = drawViewLegacy;
    this.imageBackground = imageBackground;
    this.progressBar = progressBar;
    this.coordinator = coordinator;
    this.valmerel = valmerel;
    this.toolsView = toolsView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValmerelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root, the view that bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_valmerel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValmerelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id naming that view. Success at all five reaches
    // the return inside the block.
    missingId: {
      id = R.id.drawViewLegacy;
      ValmerelView drawViewLegacy = ViewBindings.findChildViewById(rootView, R.id.drawViewLegacy);
      if (drawViewLegacy == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, R.id.imageBackground);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Cast instead of looked up, since the child search never yields the root. id still names
      // progressBar here, but no break happens before it changes.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.valmerel;
      FrameLayout valmerel = ViewBindings.findChildViewById(rootView, R.id.valmerel);
      if (valmerel == null) {
        break missingId;
      }

      id = R.id.toolsView;
      ValmerelToolsView toolsView = ViewBindings.findChildViewById(rootView, R.id.toolsView);
      if (toolsView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout. rootView
      // and coordinator receive the same object.
      return new ValmerelBinding((CoordinatorLayout) rootView, drawViewLegacy, imageBackground,
          progressBar, coordinator, valmerel, toolsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
