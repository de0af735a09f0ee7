/*
 * Binds the fragment_gallery layout, which holds a RecyclerView and a MaterialButton under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind checks both children
 * in order and either returns a holder or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.button.MaterialButton;

public final class GalleryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mySgrafs;

  @NonNull
  public final MaterialButton newButton;

  private GalleryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mySgrafs,
      @NonNull MaterialButton newButton) {
    this.rootView = rootView;
    this.mySgrafs = mySgrafs;
    this.newButton = newButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent. The manual
    // addView that follows performs attachment only when asked.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Two lookups guard this block. If mySgrafs is absent, newButton is never searched, and the
    // message names mySgrafs.
    missingId: {
      id = R.id.mySgrafs;
      RecyclerView mySgrafs = ViewBindings.findChildViewById(rootView, R.id.mySgrafs);
      if (mySgrafs == null) {
        break missingId;
      }

      id = R.id.newButton;
      MaterialButton newButton = ViewBindings.findChildViewById(rootView, R.id.newButton);
      if (newButton == null) {
        break missingId;
      }

      return new GalleryFragmentBinding((ConstraintLayout) rootView, mySgrafs, newButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
