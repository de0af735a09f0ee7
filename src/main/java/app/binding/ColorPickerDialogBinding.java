/*
 * Binds dialog_color_picker: two buttons, a ColorPickerView, a RecyclerView of quick colors and
 * two ColorPickerPanelView instances, with the ConstraintLayout root doubling as container. The
 * one-argument inflate forwards to the three-argument one with no parent, which inflates the
 * layout and calls bind. bind finds each child by ID in order and throws NullPointerException
 * naming the first ID that is absent, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.picker.ColorPickerPanelView;
import com.evrevia.sgraffito.components.picker.ColorPickerView;

import androidx.viewbinding.ViewBindings;

public final class ColorPickerDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView fastColors;

  @NonNull
  public final ColorPickerPanelView newColorPanel;

  @NonNull
  public final ColorPickerPanelView oldColorPanel;

  /**
   * Set from the same cast as rootView, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  private ColorPickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull ColorPickerView colorPickerView, @NonNull Button confirmButton,
      @NonNull RecyclerView fastColors, @NonNull ColorPickerPanelView newColorPanel,
      @NonNull ColorPickerPanelView oldColorPanel, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.colorPickerView = colorPickerView;
    this.confirmButton = confirmButton;
    this.fastColors = fastColors;
    this.newColorPanel = newColorPanel;
    this.oldColorPanel = oldColorPanel;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done by addView only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view about to be sought. For example, if cancelButton, colorPickerView
    // and confirmButton are found but fastColors is not, the break leaves id at R.id.fastColors.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
      if (cancelButton != null) {
        // Three of these IDs use underscores (color_picker_view, new_color_panel, old_color_panel)
        // while their fields use camel case; the ID, not the field name, must match the layout.
        id = R.id.color_picker_view;
        ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
        if (colorPickerView != null) {
          id = R.id.confirmButton;
          Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
          if (confirmButton != null) {
            id = R.id.fastColors;
            RecyclerView fastColors = ViewBindings.findChildViewById(rootView, R.id.fastColors);
            if (fastColors != null) {
              id = R.id.new_color_panel;
              ColorPickerPanelView newColorPanel = ViewBindings.findChildViewById(rootView, R.id.new_color_panel);
              if (newColorPanel != null) {
                id = R.id.old_color_panel;
                ColorPickerPanelView oldColorPanel = ViewBindings.findChildViewById(rootView, R.id.old_color_panel);
                if (oldColorPanel != null) {
                  // container is the root itself, taken by cast, so it needs no lookup and cannot
                  // be reported missing.
                  ConstraintLayout container = (ConstraintLayout) rootView;
                  return new ColorPickerDialogBinding((ConstraintLayout) rootView, cancelButton, colorPickerView, confirmButton, fastColors, newColorPanel, oldColorPanel, container);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
