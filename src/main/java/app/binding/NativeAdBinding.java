/*
 * Inflates the native ad card and exposes the ad view with its media, text, button, icon and
 * rating views, in the same order as populateNativeAd's parameters, all found once under the card
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.drawingpad.paint.brushes.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of renderer_native_ad.
 */
public final class NativeAdBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final RatingBar adStars;

    private NativeAdBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
        // Each id is searched under the whole card, so views nested inside nativeAdView are found
        // as well.
        this.nativeAdView = rootView.findViewById(R.id.nativeAdView);
        this.adMedia = rootView.findViewById(R.id.adMedia);
        this.adHeadline = rootView.findViewById(R.id.adHeadline);
        this.adBody = rootView.findViewById(R.id.adBody);
        this.adCallToAction = rootView.findViewById(R.id.adCallToAction);
        this.adAppIcon = rootView.findViewById(R.id.adAppIcon);
        this.adStars = rootView.findViewById(R.id.adStars);
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than by inflate, so the view returned
        // here is the card root itself.
        View root = inflater.inflate(R.layout.renderer_native_ad, parent, false);
        if (attachToParent) {
            // parent must be non-null when attaching.
            parent.addView(root);
        }
        // Throws ClassCastException unless the layout's root is a CardView.
        return new NativeAdBinding((CardView) root);
    }
}
