/*
 * Binds the fragment_paint layout. inflate creates the tree and hands its root to bind. bind finds
 * the drawing surface, tools view, layers list, progress bar and rotation and scale texts. The
 * included tool-button layout is wrapped in its own CanvasToolsBinding rather than exposed as a
 * bare view. The ConstraintLayout root is exposed again as rootContainer. Any missing descendant
 * aborts binding with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.draw.DrawingSurface;
import com.evrevia.sgraffito.components.tools.palette.PaintToolsView;

public final class PaintBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawingSurface drawView;

  @NonNull
  public final CanvasToolsBinding imageToolButtons;

  @NonNull
  public final RecyclerView layersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView rotation;

  @NonNull
  public final LinearLayout rotationAndScaleValues;

  @NonNull
  public final TextView scale;

  @NonNull
  public final PaintToolsView toolsView;

  private PaintBinding(@NonNull ConstraintLayout rootView, @NonNull DrawingSurface drawView,
      @NonNull CanvasToolsBinding imageToolButtons, @NonNull RecyclerView layersRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView rotation, @NonNull LinearLayout rotationAndScaleValues,
      @NonNull TextView scale, @NonNull PaintToolsView toolsView) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.imageToolButtons = imageToolButtons;
    this.layersRecyclerView = layersRecyclerView;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rotation = rotation;
    this.rotationAndScaleValues = rotationAndScaleValues;
    this.scale = scale;
    this.toolsView = toolsView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any lookup goes to the throw with id still holding the failed view's id. For
    // example, a missing toolsView is reported only after the seven earlier lookups have
    // succeeded.
    missingId: {
      id = R.id.drawView;
      DrawingSurface drawView = ViewBindings.findChildViewById(rootView, R.id.drawView);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.imageToolButtons;
      // The included layout is fetched as a plain View because only its existence is checked here.
      // CanvasToolsBinding.bind then wraps it, and that binding is what the imageToolButtons field
      // exposes.
      View imageToolButtons = ViewBindings.findChildViewById(rootView, R.id.imageToolButtons);
      if (imageToolButtons == null) {
        break missingId;
      }
      CanvasToolsBinding imageToolButtons2 = CanvasToolsBinding.bind(imageToolButtons);

      id = R.id.layersRecyclerView;
      RecyclerView layersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.layersRecyclerView);
      if (layersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // rootContainer is the root itself, taken by cast because the child search does not include
      // the root view. No break occurs before id is reassigned, so id needs no update here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rotation;
      TextView rotation = ViewBindings.findChildViewById(rootView, R.id.rotation);
      if (rotation == null) {
        break missingId;
      }

      id = R.id.rotationAndScaleValues;
      LinearLayout rotationAndScaleValues = ViewBindings.findChildViewById(rootView, R.id.rotationAndScaleValues);
      if (rotationAndScaleValues == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, R.id.scale);
      if (scale == null) {
        break missingId;
      }

      id = R.id.toolsView;
      PaintToolsView toolsView = ViewBindings.findChildViewById(rootView, R.id.toolsView);
      if (toolsView == null) {
        break missingId;
      }

      // imageToolButtons2, the nested binding, is passed rather than the raw view. rootView and
      // rootContainer are the same object.
      return new PaintBinding((ConstraintLayout) rootView, drawView, imageToolButtons2,
          layersRecyclerView, progressBar, rootContainer, rotation, rotationAndScaleValues, scale,
          toolsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
