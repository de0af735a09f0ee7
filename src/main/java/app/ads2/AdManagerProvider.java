package app.ads2;

import android.content.Context;

import app.premium.PremiumCheck;

import hd.c_2;
import hd.d_2;

public abstract class AdManagerProvider implements d_2 {
    /**
     * Builds a new manager on every call through the factory singleton.
     */
    public static AdManager getAdManager(Context context, PremiumCheck premiumCheck) {
        return (AdManager) c_2.c(
                AdManagerFactory.instance.createAdManager(context, premiumCheck)
        );
    }
}
