/*
 * Binds the item_home_action layout, whose root is a MaterialCardView. inflate creates the tree
 * and passes the root to bind. bind finds five descendants by id and exposes the root a second
 * time as actionCard. A missing descendant aborts binding with a NullPointerException that names
 * the first absent id in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.google.android.material.card.MaterialCardView;

public final class HomeActionBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout actionBackground;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionSubtitle;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final FrameLayout iconContainer;

  private HomeActionBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout actionBackground, @NonNull MaterialCardView actionCard,
      @NonNull ImageView actionIcon, @NonNull TextView actionSubtitle,
      @NonNull TextView actionTitle, @NonNull FrameLayout iconContainer) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.actionCard = actionCard;
    this.actionIcon = actionIcon;
    this.actionSubtitle = actionSubtitle;
    this.actionTitle = actionTitle;
    this.iconContainer = iconContainer;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card root that bind casts. Any attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break lands on the throw after this block, where id still names the lookup that just
    // failed.
    missingId: {
      id = R.id.actionBackground;
      LinearLayout actionBackground = ViewBindings.findChildViewById(rootView, R.id.actionBackground);
      if (actionBackground == null) {
        break missingId;
      }

      // actionCard is the root card itself, taken by cast instead of lookup because
      // findChildViewById searches only below the root. id still names actionBackground here, but
      // no break can occur before it is reassigned.
      MaterialCardView actionCard = (MaterialCardView) rootView;

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.actionIcon);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionSubtitle;
      TextView actionSubtitle = ViewBindings.findChildViewById(rootView, R.id.actionSubtitle);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, R.id.actionTitle);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, R.id.iconContainer);
      if (iconContainer == null) {
        break missingId;
      }

      // The root appears twice in this call: once as the private rootView and once as the public
      // actionCard.
      return new HomeActionBinding((MaterialCardView) rootView, actionBackground, actionCard,
          actionIcon, actionSubtitle, actionTitle, iconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
