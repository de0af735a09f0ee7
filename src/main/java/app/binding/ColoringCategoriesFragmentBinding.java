/*
 * Binds fragment_coloring_categories, whose ConstraintLayout root holds one RecyclerView. inflate
 * creates the layout unattached, adds it to parent only on request, and binds it. bind either
 * returns a binding with the list set or throws NullPointerException naming the list's ID.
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

public final class ColoringCategoriesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coloringCategories;

  private ColoringCategoriesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coloringCategories) {
    this.rootView = rootView;
    this.coloringCategories = coloringCategories;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoringCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params without attaching
    // it; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_coloring_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoringCategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports R.id.coloringCategories.
      id = R.id.coloringCategories;
      RecyclerView coloringCategories = ViewBindings.findChildViewById(rootView, R.id.coloringCategories);
      if (coloringCategories != null) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ColoringCategoriesFragmentBinding((ConstraintLayout) rootView, coloringCategories);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
