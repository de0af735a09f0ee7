/*
 * Holds typed references to the views of fragment_canvas_selection. inflate builds the layout
 * without attaching it, then hands the root to bind. bind looks up the list and the toolbar by ID,
 * uses the ConstraintLayout root itself as container, and either returns a fully set binding or
 * throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class CanvasSelectionFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView canvasRecyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  private CanvasSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView canvasRecyclerView, @NonNull ConstraintLayout container,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.canvasRecyclerView = canvasRecyclerView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout params to the root without
    // attaching it. Attaching happens below only on request, so parent must be non-null when
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_canvas_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup fails and control breaks out, id names
    // that view. For example, if canvasRecyclerView is found but toolbar is not, id holds
    // R.id.toolbar.
    missingId: {
      id = R.id.canvasRecyclerView;
      RecyclerView canvasRecyclerView = ViewBindings.findChildViewById(rootView, R.id.canvasRecyclerView);
      if (canvasRecyclerView != null) {
        // container is the root view itself, so it is cast rather than searched for among the
        // children; a root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
          return new CanvasSelectionFragmentBinding((ConstraintLayout) rootView, canvasRecyclerView, container, toolbar);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
