/*
 * Binds the views of dialog_close_app: a title, two MaterialButtons, a Barrier, and a NativeAdView
 * whose parts (icon, headline, body, media, stars, call to action, attribution) are each held in
 * their own field. inflate creates the layout unattached and passes it to bind. bind looks up
 * fourteen child views by ID in a fixed order and reuses the root view as the root field. It
 * throws NullPointerException naming the first ID not found. Every field is final and set once by
 * the private constructor, so a binding is obtained only from inflate or bind and never changes
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drawingpad.paint.brushes.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class CloseAppDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final FrameLayout closeAppAd;

  @NonNull
  public final ConstraintLayout closeAppAlert;

  @NonNull
  public final TextView closeAppTitle;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MaterialButton noButton;

  /**
   * Holds the same object as rootView: both come from casting the view passed to bind, so the root
   * layout can also be reached through this public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton yesButton;

  private CloseAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull FrameLayout closeAppAd, @NonNull ConstraintLayout closeAppAlert,
      @NonNull TextView closeAppTitle, @NonNull Barrier headerBarrier,
      @NonNull NativeAdView nativeAdView, @NonNull MaterialButton noButton,
      @NonNull ConstraintLayout root, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.closeAppAd = closeAppAd;
    this.closeAppAlert = closeAppAlert;
    this.closeAppTitle = closeAppTitle;
    this.headerBarrier = headerBarrier;
    this.nativeAdView = nativeAdView;
    this.noButton = noButton;
    this.root = root;
    this.yesButton = yesButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root here; it is added to parent
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being sought, so the break leaves id on the first
    // view that was not found. If adMedia is present but adStars is missing, id holds R.id.adStars
    // when control reaches getResourceName.
    missingId: {
      id = R.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, R.id.adAppIcon);
      if (adAppIcon != null) {
        id = R.id.adAttribution;
        TextView adAttribution = ViewBindings.findChildViewById(rootView, R.id.adAttribution);
        if (adAttribution != null) {
          id = R.id.adBody;
          TextView adBody = ViewBindings.findChildViewById(rootView, R.id.adBody);
          if (adBody != null) {
            id = R.id.adCallToAction;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, R.id.adCallToAction);
            if (adCallToAction != null) {
              id = R.id.adHeadline;
              TextView adHeadline = ViewBindings.findChildViewById(rootView, R.id.adHeadline);
              if (adHeadline != null) {
                id = R.id.adMedia;
                MediaView adMedia = ViewBindings.findChildViewById(rootView, R.id.adMedia);
                if (adMedia != null) {
                  id = R.id.adStars;
                  RatingBar adStars = ViewBindings.findChildViewById(rootView, R.id.adStars);
                  if (adStars != null) {
                    id = R.id.closeAppAd;
                    FrameLayout closeAppAd = ViewBindings.findChildViewById(rootView, R.id.closeAppAd);
                    if (closeAppAd != null) {
                      id = R.id.closeAppAlert;
                      ConstraintLayout closeAppAlert = ViewBindings.findChildViewById(rootView, R.id.closeAppAlert);
                      if (closeAppAlert != null) {
                        id = R.id.closeAppTitle;
                        TextView closeAppTitle = ViewBindings.findChildViewById(rootView, R.id.closeAppTitle);
                        if (closeAppTitle != null) {
                          id = R.id.headerBarrier;
                          Barrier headerBarrier = ViewBindings.findChildViewById(rootView, R.id.headerBarrier);
                          if (headerBarrier != null) {
                            id = R.id.nativeAdView;
                            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, R.id.nativeAdView);
                            if (nativeAdView != null) {
                              id = R.id.noButton;
                              MaterialButton noButton = ViewBindings.findChildViewById(rootView, R.id.noButton);
                              if (noButton != null) {
                                // The root needs no lookup because it is the view passed in; a
                                // root of any other type than ConstraintLayout fails here with
                                // ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                id = R.id.yesButton;
                                MaterialButton yesButton = ViewBindings.findChildViewById(rootView, R.id.yesButton);
                                if (yesButton != null) {
                                  // Reached only after all fourteen lookups return non-null, which
                                  // is what makes every @NonNull field hold a real view.
                                  return new CloseAppDialogBinding((ConstraintLayout) rootView, adAppIcon, adAttribution, adBody, adCallToAction, adHeadline, adMedia, adStars, closeAppAd, closeAppAlert, closeAppTitle, headerBarrier, nativeAdView, noButton, root, yesButton);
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
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing noButton gives text ending in id/noButton rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
