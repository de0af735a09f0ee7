/*
 * Binds dialog_custom_canvas, a LinearLayout root holding two text fields for width and height,
 * each paired with its TextInputLayout. The one-argument inflate supplies no parent and no
 * attaching; the three-argument one inflates and calls bind. bind looks up the four views by ID in
 * order, height first, and throws NullPointerException naming the first one absent. A returned
 * binding therefore has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class CustomCanvasDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText heightEditText;

  @NonNull
  public final TextInputLayout heightInputLayout;

  @NonNull
  public final TextInputEditText widthEditText;

  @NonNull
  public final TextInputLayout widthInputLayout;

  private CustomCanvasDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText heightEditText, @NonNull TextInputLayout heightInputLayout,
      @NonNull TextInputEditText widthEditText, @NonNull TextInputLayout widthInputLayout) {
    this.rootView = rootView;
    this.heightEditText = heightEditText;
    this.heightInputLayout = heightInputLayout;
    this.widthEditText = widthEditText;
    this.widthInputLayout = widthInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCanvasDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCanvasDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCanvasDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the break leaves it on the missing view. If both
    // height views are found but widthEditText is not, id is R.id.widthEditText.
    missingId: {
      id = R.id.heightEditText;
      TextInputEditText heightEditText = ViewBindings.findChildViewById(rootView, R.id.heightEditText);
      if (heightEditText != null) {
        id = R.id.heightInputLayout;
        TextInputLayout heightInputLayout = ViewBindings.findChildViewById(rootView, R.id.heightInputLayout);
        if (heightInputLayout != null) {
          id = R.id.widthEditText;
          TextInputEditText widthEditText = ViewBindings.findChildViewById(rootView, R.id.widthEditText);
          if (widthEditText != null) {
            id = R.id.widthInputLayout;
            TextInputLayout widthInputLayout = ViewBindings.findChildViewById(rootView, R.id.widthInputLayout);
            if (widthInputLayout != null) {
              // The root of this layout is cast to LinearLayout, not ConstraintLayout; a different
              // root type throws ClassCastException.
              return new CustomCanvasDialogBinding((LinearLayout) rootView, heightEditText, heightInputLayout, widthEditText, widthInputLayout);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the ID by resource name, so it can be matched against the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
