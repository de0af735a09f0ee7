/*
 * Binds the fragment_more layout, whose root is a ScrollView. inflate creates the tree and passes
 * the root to bind, which resolves eighteen descendants one after another. These include several
 * MoreAppsItem cards, a constraint Group and a ConstraintLayout whose id is rootView. Only after
 * every lookup succeeds is the private constructor called with all nineteen views. Otherwise the
 * first missing id is reported in a NullPointerException and nothing is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.items.MoreAppsItem;

public final class MoreBinding {
  /**
   * The ScrollView at the layout root, returned by getRoot. It is a different view from
   * rootLayout, which sits inside it.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final TextView changeAdConsent;

  @NonNull
  public final MoreAppsItem colorMatchCard;

  @NonNull
  public final MoreAppsItem motivateCard;

  @NonNull
  public final TextView otherAppsTitle;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final Group premiumGroup;

  @NonNull
  public final TextView premiumSubtitle;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final CardView rateButton;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final TextView rateText;

  /**
   * A ConstraintLayout descendant whose resource id is rootView. It is not the ScrollView held in
   * rootScrollView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView shareButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareSubtitle;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final MoreAppsItem wordchyCard;

  private MoreBinding(@NonNull ScrollView rootScrollView, @NonNull TextView changeAdConsent,
      @NonNull MoreAppsItem colorMatchCard, @NonNull MoreAppsItem motivateCard,
      @NonNull TextView otherAppsTitle, @NonNull Button premiumButton,
      @NonNull Group premiumGroup, @NonNull TextView premiumSubtitle,
      @NonNull TextView premiumTitle, @NonNull CardView rateButton, @NonNull ImageView rateImage,
      @NonNull TextView rateText, @NonNull ConstraintLayout rootLayout,
      @NonNull CardView shareButton, @NonNull ImageView shareImage,
      @NonNull TextView shareSubtitle, @NonNull TextView shareText, @NonNull TextView shareTitle,
      @NonNull MoreAppsItem wordchyCard) {
    this.rootScrollView = rootScrollView;
    this.changeAdConsent = changeAdConsent;
    this.colorMatchCard = colorMatchCard;
    this.motivateCard = motivateCard;
    this.otherAppsTitle = otherAppsTitle;
    this.premiumButton = premiumButton;
    this.premiumGroup = premiumGroup;
    this.premiumSubtitle = premiumSubtitle;
    this.premiumTitle = premiumTitle;
    this.rateButton = rateButton;
    this.rateImage = rateImage;
    this.rateText = rateText;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.shareImage = shareImage;
    this.shareSubtitle = shareSubtitle;
    this.shareText = shareText;
    this.shareTitle = shareTitle;
    this.wordchyCard = wordchyCard;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the ScrollView root itself. A parent, when present, still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // All eighteen lookups share this block. The first null breaks out to the throw with id naming
    // that view, so later views are never searched.
    missingId: {
      id = R.id.changeAdConsent;
      TextView changeAdConsent = ViewBindings.findChildViewById(rootView, R.id.changeAdConsent);
      if (changeAdConsent == null) {
        break missingId;
      }

      id = R.id.colorMatchCard;
      MoreAppsItem colorMatchCard = ViewBindings.findChildViewById(rootView, R.id.colorMatchCard);
      if (colorMatchCard == null) {
        break missingId;
      }

      id = R.id.motivateCard;
      MoreAppsItem motivateCard = ViewBindings.findChildViewById(rootView, R.id.motivateCard);
      if (motivateCard == null) {
        break missingId;
      }

      id = R.id.otherAppsTitle;
      TextView otherAppsTitle = ViewBindings.findChildViewById(rootView, R.id.otherAppsTitle);
      if (otherAppsTitle == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      Button premiumButton = ViewBindings.findChildViewById(rootView, R.id.premiumButton);
      if (premiumButton == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper view, so it is found by the same child lookup as the
      // visible widgets.
      id = R.id.premiumGroup;
      Group premiumGroup = ViewBindings.findChildViewById(rootView, R.id.premiumGroup);
      if (premiumGroup == null) {
        break missingId;
      }

      id = R.id.premiumSubtitle;
      TextView premiumSubtitle = ViewBindings.findChildViewById(rootView, R.id.premiumSubtitle);
      if (premiumSubtitle == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, R.id.premiumTitle);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.rateButton;
      CardView rateButton = ViewBindings.findChildViewById(rootView, R.id.rateButton);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateImage;
      ImageView rateImage = ViewBindings.findChildViewById(rootView, R.id.rateImage);
      if (rateImage == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, R.id.rateText);
      if (rateText == null) {
        break missingId;
      }

      // The id rootView is searched below the ScrollView. The local is called rootLayout so it
      // does not clash with the method parameter of the same name.
      id = R.id.rootView;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      CardView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, R.id.shareImage);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareSubtitle;
      TextView shareSubtitle = ViewBindings.findChildViewById(rootView, R.id.shareSubtitle);
      if (shareSubtitle == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, R.id.shareText);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, R.id.shareTitle);
      if (shareTitle == null) {
        break missingId;
      }

      // This id uses an underscore while the field uses camel case. The exception message would
      // show the id's name, wordchy_card.
      id = R.id.wordchy_card;
      MoreAppsItem wordchyCard = ViewBindings.findChildViewById(rootView, R.id.wordchy_card);
      if (wordchyCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Argument order must match the
      // constructor parameters exactly, since several share a type.
      return new MoreBinding((ScrollView) rootView, changeAdConsent, colorMatchCard, motivateCard,
          otherAppsTitle, premiumButton, premiumGroup, premiumSubtitle, premiumTitle, rateButton,
          rateImage, rateText, rootLayout, shareButton, shareImage, shareSubtitle, shareText,
          shareTitle, wordchyCard);
    }
    // Only reached by a break. getResourceName converts the last recorded id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
