/*
 * Binds fragment_coloring_category: a ConstraintLayout root holding a single RecyclerView. inflate
 * builds the layout detached, attaches it to parent only when attachToParent is true, and passes
 * it to bind. bind finds the list by ID and throws NullPointerException naming that ID when it is
 * absent.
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

import androidx.viewbinding.ViewBindings;

public final class ColoringCategoryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coloringCategory;

  private ColoringCategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coloringCategory) {
    this.rootView = rootView;
    this.coloringCategory = coloringCategory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoringCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is left to the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_coloring_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoringCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only name coloringCategory when the break is taken.
      id = R.id.coloringCategory;
      RecyclerView coloringCategory = ViewBindings.findChildViewById(rootView, R.id.coloringCategory);
      if (coloringCategory != null) {
        // Casting the given root to ConstraintLayout throws ClassCastException for any other root
        // type.
        return new ColoringCategoryFragmentBinding((ConstraintLayout) rootView, coloringCategory);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
