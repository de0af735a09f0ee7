/*
 * Binds a text-tools panel whose ConstraintLayout root holds text entry, style toggles, sliders
 * for alpha, rotation and thickness, font and tool lists, a brush preview and a nested palette
 * selection. Unlike the other bindings here it has only bind, so callers must supply a root that
 * is already inflated, and it offers no getRoot. bind fetches each view by id in alphabetical
 * order and wraps the textColorButton view in its own PaletteSelectionBinding. It then passes
 * everything to the private constructor. The first absent id ends bind with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrevia.sgraffito.components.tools.palette.PreviewSurface;

import androidx.viewbinding.ViewBindings;

public final class TextToolsPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alphaIconPaint;

  @NonNull
  public final ImageView alphaTextIcon;

  @NonNull
  public final Slider alphaTextSlider;

  @NonNull
  public final Slider alphaToolPaint;

  @NonNull
  public final PreviewSurface brushPreview;

  @NonNull
  public final ImageButton closeTextButton;

  @NonNull
  public final RecyclerView fontsPaint;

  /**
   * A nested ConstraintLayout found inside the root, not the root itself, which is held only in
   * the private rootView.
   */
  @NonNull
  public final ConstraintLayout paintTools;

  @NonNull
  public final View paintToolsShadow;

  @NonNull
  public final ConstraintLayout paintToolsSlider;

  @NonNull
  public final ImageView redoTextButton;

  @NonNull
  public final ImageView rotateTextIcon;

  @NonNull
  public final Slider rotateTextSlider;

  @NonNull
  public final Button setTextButton;

  /**
   * Holds the PaletteSelectionBinding that bind builds from the view with id textColorButton,
   * rather than that view.
   */
  @NonNull
  public final PaletteSelectionBinding textColorButton;

  @NonNull
  public final TextInputEditText textField;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ConstraintLayout textTools;

  @NonNull
  public final ImageView thicknessIconPaint;

  @NonNull
  public final ImageView thicknessTextIcon;

  @NonNull
  public final Slider thicknessTextSlider;

  @NonNull
  public final Slider thicknessToolPaint;

  @NonNull
  public final ToggleButton toggleBold;

  @NonNull
  public final ToggleButton toggleItalic;

  @NonNull
  public final ToggleButton toggleUnderlined;

  @NonNull
  public final RecyclerView toolsPaint;

  @NonNull
  public final ImageView undoTextButton;

  /**
   * Takes the root plus every child reference in the order bind fetched them. Private, so every
   * instance has passed the null checks in bind.
   */
  private TextToolsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alphaIconPaint, @NonNull ImageView alphaTextIcon,
      @NonNull Slider alphaTextSlider, @NonNull Slider alphaToolPaint,
      @NonNull PreviewSurface brushPreview, @NonNull ImageButton closeTextButton,
      @NonNull RecyclerView fontsPaint, @NonNull ConstraintLayout paintTools,
      @NonNull View paintToolsShadow, @NonNull ConstraintLayout paintToolsSlider,
      @NonNull ImageView redoTextButton, @NonNull ImageView rotateTextIcon,
      @NonNull Slider rotateTextSlider, @NonNull Button setTextButton,
      @NonNull PaletteSelectionBinding textColorButton, @NonNull TextInputEditText textField,
      @NonNull TextInputLayout textInputLayout, @NonNull ConstraintLayout textTools,
      @NonNull ImageView thicknessIconPaint, @NonNull ImageView thicknessTextIcon,
      @NonNull Slider thicknessTextSlider, @NonNull Slider thicknessToolPaint,
      @NonNull ToggleButton toggleBold, @NonNull ToggleButton toggleItalic,
      @NonNull ToggleButton toggleUnderlined, @NonNull RecyclerView toolsPaint,
      @NonNull ImageView undoTextButton) {
    // Each final field is assigned once here; the references cannot change afterwards, though the
    // widgets themselves stay mutable.
    this.rootView = rootView;
    this.alphaIconPaint = alphaIconPaint;
    this.alphaTextIcon = alphaTextIcon;
    this.alphaTextSlider = alphaTextSlider;
    this.alphaToolPaint = alphaToolPaint;
    this.brushPreview = brushPreview;
    this.closeTextButton = closeTextButton;
    this.fontsPaint = fontsPaint;
    this.paintTools = paintTools;
    this.paintToolsShadow = paintToolsShadow;
    this.paintToolsSlider = paintToolsSlider;
    this.redoTextButton = redoTextButton;
    this.rotateTextIcon = rotateTextIcon;
    this.rotateTextSlider = rotateTextSlider;
    this.setTextButton = setTextButton;
    this.textColorButton = textColorButton;
    this.textField = textField;
    this.textInputLayout = textInputLayout;
    this.textTools = textTools;
    this.thicknessIconPaint = thicknessIconPaint;
    this.thicknessTextIcon = thicknessTextIcon;
    this.thicknessTextSlider = thicknessTextSlider;
    this.thicknessToolPaint = thicknessToolPaint;
    this.toggleBold = toggleBold;
    this.toggleItalic = toggleItalic;
    this.toggleUnderlined = toggleUnderlined;
    this.toolsPaint = toolsPaint;
    this.undoTextButton = undoTextButton;
  }

  /**
   * Requires a rootView whose descendants carry every id below. With no inflate method in this
   * class, the caller must inflate and attach the layout first.
   */
  @NonNull
  public static TextToolsPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block lets every failed check jump to the single error path below with id still
    // set, instead of repeating the throw after each lookup.
    missingId: {
      // Lookups follow alphabetical id order, so when several views are absent the error names the
      // first of them. For example, if both closeTextButton and toolsPaint are missing, the
      // message names closeTextButton.
      id = R.id.alphaIconPaint;
      ImageView alphaIconPaint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alphaIconPaint == null) {
        break missingId;
      }

      id = R.id.alphaTextIcon;
      ImageView alphaTextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alphaTextIcon == null) {
        break missingId;
      }

      id = R.id.alphaTextSlider;
      Slider alphaTextSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (alphaTextSlider == null) {
        break missingId;
      }

      id = R.id.alphaToolPaint;
      Slider alphaToolPaint = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (alphaToolPaint == null) {
        break missingId;
      }

      id = R.id.brushPreview;
      // If this id resolves to a view that is not a PreviewSurface, the cast throws
      // ClassCastException rather than the missing-view error.
      PreviewSurface brushPreview = (PreviewSurface) ViewBindings.findChildViewById(rootView, id);
      if (brushPreview == null) {
        break missingId;
      }

      id = R.id.closeTextButton;
      ImageButton closeTextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeTextButton == null) {
        break missingId;
      }

      id = R.id.fontsPaint;
      // fontsPaint and toolsPaint are only found here; bind sets no adapter or layout manager on
      // either RecyclerView.
      RecyclerView fontsPaint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fontsPaint == null) {
        break missingId;
      }

      id = R.id.paintTools;
      ConstraintLayout paintTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paintTools == null) {
        break missingId;
      }

      id = R.id.paintToolsShadow;
      // No cast, because the field is a plain View; any view class carrying this id is accepted.
      View paintToolsShadow = ViewBindings.findChildViewById(rootView, id);
      if (paintToolsShadow == null) {
        break missingId;
      }

      id = R.id.paintToolsSlider;
      ConstraintLayout paintToolsSlider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paintToolsSlider == null) {
        break missingId;
      }

      id = R.id.redoTextButton;
      ImageView redoTextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redoTextButton == null) {
        break missingId;
      }

      id = R.id.rotateTextIcon;
      ImageView rotateTextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateTextIcon == null) {
        break missingId;
      }

      id = R.id.rotateTextSlider;
      Slider rotateTextSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (rotateTextSlider == null) {
        break missingId;
      }

      id = R.id.setTextButton;
      Button setTextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (setTextButton == null) {
        break missingId;
      }

      id = R.id.textColorButton;
      // Fetched as a plain View because it serves only as the root handed to the nested binding
      // and is not stored itself.
      View textColorButton = ViewBindings.findChildViewById(rootView, id);
      if (textColorButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // textField and the views after it are checked. Nothing here catches that exception.
      PaletteSelectionBinding binding_textColorButton = PaletteSelectionBinding.bind(textColorButton);

      id = R.id.textField;
      TextInputEditText textField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textTools;
      // Another nested ConstraintLayout. The lookup covers the whole tree under rootView, so how
      // deeply a view sits does not matter.
      ConstraintLayout textTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textTools == null) {
        break missingId;
      }

      id = R.id.thicknessIconPaint;
      ImageView thicknessIconPaint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thicknessIconPaint == null) {
        break missingId;
      }

      id = R.id.thicknessTextIcon;
      ImageView thicknessTextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thicknessTextIcon == null) {
        break missingId;
      }

      id = R.id.thicknessTextSlider;
      Slider thicknessTextSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (thicknessTextSlider == null) {
        break missingId;
      }

      id = R.id.thicknessToolPaint;
      Slider thicknessToolPaint = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (thicknessToolPaint == null) {
        break missingId;
      }

      id = R.id.toggleBold;
      ToggleButton toggleBold = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleBold == null) {
        break missingId;
      }

      id = R.id.toggleItalic;
      ToggleButton toggleItalic = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleItalic == null) {
        break missingId;
      }

      id = R.id.toggleUnderlined;
      ToggleButton toggleUnderlined = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleUnderlined == null) {
        break missingId;
      }

      id = R.id.toolsPaint;
      RecyclerView toolsPaint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (toolsPaint == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view was found.
      id = R.id.undoTextButton;
      ImageView undoTextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (undoTextButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring parameters
      // share a type, such as the Slider and ImageView ones, so a swap would still compile but
      // wire the wrong widget. The root cast requires a ConstraintLayout.
      return new TextToolsPanelBinding((ConstraintLayout) rootView, alphaIconPaint, alphaTextIcon,
          alphaTextSlider, alphaToolPaint, brushPreview, closeTextButton, fontsPaint, paintTools,
          paintToolsShadow, paintToolsSlider, redoTextButton, rotateTextIcon, rotateTextSlider,
          setTextButton, binding_textColorButton, textField, textInputLayout, textTools,
          thicknessIconPaint, thicknessTextIcon, thicknessTextSlider, thicknessToolPaint,
          toggleBold, toggleItalic, toggleUnderlined, toolsPaint, undoTextButton);
    }
    // Reached only through a break. getResourceName turns the recorded int id into a readable
    // name, so a missing toggleBold yields a message ending in :id/toggleBold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
