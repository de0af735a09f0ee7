/*
 * Draws an ad row. inflate creates a NativeAdBinding and returns its CardView root. render gathers
 * every ad view from that binding and hands them to AdsController.populateNativeAd, which does the
 * filling. Unlike the category holders, it sets no click listener and never reads the bound
 * Content. It depends on inflate having stored the binding before render.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.binding.NativeAdBinding;

import ads.AdsController;

import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolder extends PositionAwareRenderer {
    /**
     * Shared with ContentAdapter, which passes the same instance to the builder.
     */
    private final AdsController adsRepository;
    private NativeAdBinding binding;

    public NativeAdHolder(AdsController adsRepository) {
        Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
        this.adsRepository = adsRepository;
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Left unattached, so the renderer can return it for the caller to add.
        NativeAdBinding inflate = NativeAdBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        // The root is a CardView, which is the View this renderer hands back.
        CardView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (CardView) root;
    }

    @Override
    protected void setUpView(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    @Override
    public void render() {
        NativeAdBinding nativeAdBinding = this.binding;
        // render before inflate throws UninitializedPropertyAccessException naming binding.
        if (nativeAdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nativeAdBinding = null;
        }

        AdsController adsRepository2 = this.adsRepository;
        // Each view is checked before the call. A layout missing one fails here with that field's
        // name instead of inside populateNativeAd.
        NativeAdView nativeAdView = nativeAdBinding.nativeAdView;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeAdView");
        MediaView adMedia = nativeAdBinding.adMedia;
        Intrinsics.checkNotNullExpressionValue(adMedia, "adMedia");
        TextView adHeadline = nativeAdBinding.adHeadline;
        Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
        TextView adBody = nativeAdBinding.adBody;
        Intrinsics.checkNotNullExpressionValue(adBody, "adBody");
        Button adCallToAction = nativeAdBinding.adCallToAction;
        Intrinsics.checkNotNullExpressionValue(adCallToAction, "adCallToAction");
        ImageView adAppIcon = nativeAdBinding.adAppIcon;
        Intrinsics.checkNotNullExpressionValue(adAppIcon, "adAppIcon");
        RatingBar adStars = nativeAdBinding.adStars;
        Intrinsics.checkNotNullExpressionValue(adStars, "adStars");
        // The arguments are positional. Swapping headline and body would still compile but show
        // each in the other's place, so keep this order in step with populateNativeAd.
        adsRepository2.populateNativeAd(nativeAdView, adMedia, adHeadline, adBody, adCallToAction, adAppIcon, adStars);
    }

    @Override
    protected void hookListeners(View view) {
    }

    /**
     * A shallow clone for prototype copying, so every copy shares the same AdsController.
     */
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }
}
