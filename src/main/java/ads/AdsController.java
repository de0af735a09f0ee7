package ads;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function0;

/**
 * The app's single entry to ads: banner, interstitials, native slots and the exit prompt. Premium
 * users get no ads; their callbacks run at once.
 */
public interface AdsController {
    /**
     * The action may run synchronously, before this call returns.
     */
    void runWhenReady(Function0 action);

    void loadBanner(Activity activity, FrameLayout container);

    void resumeBanner(Activity activity, FrameLayout container);

    /**
     * Releases the banner views of every network; call it when the owning screen ends.
     */
    void destroy();

    /** Shows an interstitial when one is ready; onClosed runs after it, or at once without one. */
    void showAd(Function0 onClosed);

    boolean shouldShowExitDialog();

    boolean isAdsEnabled();

    void populateNativeAd(NativeAdView adView, MediaView media, TextView headline, TextView body,
            Button callToAction, ImageView icon, RatingBar stars);
}
