/*
 * Gives typed access to the fifteen views of component_valmerel_tools: two sliders with their
 * icons, three toggle buttons, undo, redo, save and remove-ads images, a RecyclerView, and the
 * panels around them. inflate adds the layout's views into the given parent and then binds against
 * that parent. bind can also be called on any view that already contains them. Lookups run in a
 * fixed order, and the first ID not found is reported in a NullPointerException, so a returned
 * binding has every field set. The constructor is private and every field final, so a binding
 * never changes once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBindings;

/**
 * Binds component_valmerel_tools, whose views are merged straight into a parent rather than under a
 * root of their own, so rootView is the parent.
 */
public final class ValmerelToolsBinding {
  /**
   * Typed as View rather than a layout class because bind never casts it; any container that holds
   * the views can serve.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alphaIcon;

  @NonNull
  public final Slider alphaTool;

  @NonNull
  public final RecyclerView backgroundsList;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final ImageView removeAdsButton;

  @NonNull
  public final ImageView saveButton;

  /**
   * Found by ID under rootView like every other field, not taken from rootView itself.
   */
  @NonNull
  public final ConstraintLayout valmerelTools;

  @NonNull
  public final View valmerelToolsShadow;

  @NonNull
  public final ConstraintLayout valmerelToolsSlider;

  @NonNull
  public final ImageView thicknessIcon;

  @NonNull
  public final Slider thicknessTool;

  @NonNull
  public final ToggleButton toggleBackground;

  @NonNull
  public final ToggleButton toggleBrush;

  @NonNull
  public final ToggleButton toggleRubber;

  @NonNull
  public final ImageView undoButton;

  private ValmerelToolsBinding(@NonNull View rootView, @NonNull ImageView alphaIcon,
      @NonNull Slider alphaTool, @NonNull RecyclerView backgroundsList,
      @NonNull ImageView redoButton, @NonNull ImageView removeAdsButton,
      @NonNull ImageView saveButton, @NonNull ConstraintLayout valmerelTools,
      @NonNull View valmerelToolsShadow, @NonNull ConstraintLayout valmerelToolsSlider,
      @NonNull ImageView thicknessIcon, @NonNull Slider thicknessTool,
      @NonNull ToggleButton toggleBackground, @NonNull ToggleButton toggleBrush,
      @NonNull ToggleButton toggleRubber, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.alphaIcon = alphaIcon;
    this.alphaTool = alphaTool;
    this.backgroundsList = backgroundsList;
    this.redoButton = redoButton;
    this.removeAdsButton = removeAdsButton;
    this.saveButton = saveButton;
    this.valmerelTools = valmerelTools;
    this.valmerelToolsShadow = valmerelToolsShadow;
    this.valmerelToolsSlider = valmerelToolsSlider;
    this.thicknessIcon = thicknessIcon;
    this.thicknessTool = thicknessTool;
    this.toggleBackground = toggleBackground;
    this.toggleBrush = toggleBrush;
    this.toggleRubber = toggleRubber;
    this.undoButton = undoButton;
  }

  /**
   * There is no attachToParent flag: the views of this layout always end up inside parent, so
   * parent is required.
   */
  @NonNull
  public static ValmerelToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent itself, so no addView step
    // follows. Its return value is not used, and bind receives parent directly.
    inflater.inflate(R.layout.component_valmerel_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static ValmerelToolsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it on the first view not found. If
    // toggleBrush is found but toggleRubber is not, id holds R.id.toggleRubber.
    missingId: {
      // The field names drop the Valmerel suffix found on some of these IDs; the IDs are what has to
      // match the layout.
      id = R.id.alphaIconValmerel;
      // After inflate, rootView is parent, so each lookup searches parent's descendants for the
      // views that were merged into it.
      ImageView alphaIcon = ViewBindings.findChildViewById(rootView, R.id.alphaIconValmerel);
      if (alphaIcon != null) {
        id = R.id.alphaToolValmerel;
        Slider alphaTool = ViewBindings.findChildViewById(rootView, R.id.alphaToolValmerel);
        if (alphaTool != null) {
          id = R.id.backgroundsList;
          RecyclerView backgroundsList = ViewBindings.findChildViewById(rootView, R.id.backgroundsList);
          if (backgroundsList != null) {
            id = R.id.redoButton;
            ImageView redoButton = ViewBindings.findChildViewById(rootView, R.id.redoButton);
            if (redoButton != null) {
              id = R.id.removeAdsButton;
              ImageView removeAdsButton = ViewBindings.findChildViewById(rootView, R.id.removeAdsButton);
              if (removeAdsButton != null) {
                id = R.id.saveButton;
                ImageView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
                if (saveButton != null) {
                  id = R.id.valmerelTools;
                  ConstraintLayout valmerelTools = ViewBindings.findChildViewById(rootView, R.id.valmerelTools);
                  if (valmerelTools != null) {
                    id = R.id.valmerelToolsShadow;
                    View valmerelToolsShadow = ViewBindings.findChildViewById(rootView, R.id.valmerelToolsShadow);
                    if (valmerelToolsShadow != null) {
                      id = R.id.valmerelToolsSlider;
                      ConstraintLayout valmerelToolsSlider = ViewBindings.findChildViewById(rootView, R.id.valmerelToolsSlider);
                      if (valmerelToolsSlider != null) {
                        id = R.id.thicknessIconValmerel;
                        ImageView thicknessIcon = ViewBindings.findChildViewById(rootView, R.id.thicknessIconValmerel);
                        if (thicknessIcon != null) {
                          id = R.id.thicknessToolValmerel;
                          Slider thicknessTool = ViewBindings.findChildViewById(rootView, R.id.thicknessToolValmerel);
                          if (thicknessTool != null) {
                            id = R.id.toggleBackground;
                            ToggleButton toggleBackground = ViewBindings.findChildViewById(rootView, R.id.toggleBackground);
                            if (toggleBackground != null) {
                              id = R.id.toggleBrush;
                              ToggleButton toggleBrush = ViewBindings.findChildViewById(rootView, R.id.toggleBrush);
                              if (toggleBrush != null) {
                                id = R.id.toggleRubber;
                                ToggleButton toggleRubber = ViewBindings.findChildViewById(rootView, R.id.toggleRubber);
                                if (toggleRubber != null) {
                                  id = R.id.undoButton;
                                  ImageView undoButton = ViewBindings.findChildViewById(rootView, R.id.undoButton);
                                  if (undoButton != null) {
                                    // rootView is passed through uncast, so the binding's root is
                                    // whatever view bind was given.
                                    return new ValmerelToolsBinding(rootView, alphaIcon, alphaTool,
                                        backgroundsList, redoButton, removeAdsButton, saveButton,
                                        valmerelTools, valmerelToolsShadow, valmerelToolsSlider,
                                        thicknessIcon, thicknessTool, toggleBackground, toggleBrush,
                                        toggleRubber, undoButton);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // The message names the missing ID by its resource name, which is the name to look for in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
