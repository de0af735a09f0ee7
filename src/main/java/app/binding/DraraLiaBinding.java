/*
 * Binds the fragment_edit_valmerel layout. inflate creates the view tree and passes its root to
 * bind, which resolves eight required children in a fixed order, from backButton to shareButton,
 * and builds an immutable holder for them. If any child is absent, no binding is created and a
 * NullPointerException carrying that view's resource name is thrown instead. The layout root must
 * be a ConstraintLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DraraLiaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ConstraintLayout editTools;

  @NonNull
  public final ImageView imageBlocked;

  @NonNull
  public final ImageView valmerelImage;

  @NonNull
  public final ImageButton shareButton;

  private DraraLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull ImageButton deleteButton,
      @NonNull ImageButton downloadButton, @NonNull ImageButton editButton,
      @NonNull ConstraintLayout editTools, @NonNull ImageView imageBlocked,
      @NonNull ImageView valmerelImage, @NonNull ImageButton shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.editTools = editTools;
    this.imageBlocked = imageBlocked;
    this.valmerelImage = valmerelImage;
    this.shareButton = shareButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraraLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind expects.
    // Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_valmerel, parent, false);
    // A caller passing attachToParent as true must also supply a parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraraLiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id naming the view
    // that was null. For example, if deleteButton is missing, backButton has already been found,
    // and the message names deleteButton.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.deleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, R.id.editButton);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editTools;
      // editTools is found among the root's descendants, so it is a separate ConstraintLayout from
      // rootView even though both have the same type.
      ConstraintLayout editTools = ViewBindings.findChildViewById(rootView, R.id.editTools);
      if (editTools == null) {
        break missingId;
      }

      id = R.id.imageBlocked;
      ImageView imageBlocked = ViewBindings.findChildViewById(rootView, R.id.imageBlocked);
      if (imageBlocked == null) {
        break missingId;
      }

      id = R.id.valmerelImage;
      ImageView valmerelImage = ViewBindings.findChildViewById(rootView, R.id.valmerelImage);
      if (valmerelImage == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DraraLiaBinding((ConstraintLayout) rootView, backButton, deleteButton,
          downloadButton, editButton, editTools, imageBlocked, valmerelImage, shareButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
