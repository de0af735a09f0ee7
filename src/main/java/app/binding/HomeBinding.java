/*
 * Binds the fragment_home layout. inflate builds the tree and bind looks up the actions
 * RecyclerView and the logo ImageView beneath the ConstraintLayout root. The root is exposed both
 * through getRoot and as the public container field. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;

public final class HomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeActionsRecycler;

  @NonNull
  public final ImageView imageTextLogo;

  @NonNull
  public final ConstraintLayout container;

  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeActionsRecycler, @NonNull ImageView imageTextLogo,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.homeActionsRecycler = homeActionsRecycler;
    this.imageTextLogo = imageTextLogo;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which is the view bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homeActionsRecycler;
      RecyclerView homeActionsRecycler = ViewBindings.findChildViewById(rootView, R.id.homeActionsRecycler);
      if (homeActionsRecycler == null) {
        break missingId;
      }

      id = R.id.imageTextLogo;
      ImageView imageTextLogo = ViewBindings.findChildViewById(rootView, R.id.imageTextLogo);
      if (imageTextLogo == null) {
        break missingId;
      }

      // container is the root itself, obtained by cast because the child search never returns the
      // root view. Both container and rootView therefore refer to one object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new HomeBinding((ConstraintLayout) rootView, homeActionsRecycler, imageTextLogo,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
