/*
 * Collects the string resource ids for the three AppLovin ad units and the SDK key. The manager
 * turns them into strings with Context.getString when it starts the SDK or builds an ad.
 */
package app.applovin;

import com.drawingpad.paint.brushes.R;

public abstract class AdResourceIds {
    public static final int bannerAdUnitIdRes;
    public static final int interstitialAdUnitIdRes;
    public static final int appOpenAdUnitIdRes;
    public static final int sdkKeyRes;

    static {
        bannerAdUnitIdRes = R.string.applovin_banner_ad_unit_id;
        interstitialAdUnitIdRes = R.string.applovin_interstitial_ad_unit_id;
        appOpenAdUnitIdRes = R.string.applovin_app_open_ad_unit_id;
        sdkKeyRes = R.string.applovin_sdk_key;
    }
}
