/*
 * Exposes the factory's ad manager as a Dagger provision. checkNotNullFromProvides throws if the
 * factory hands back null, so injected code receives an instance.
 */
package app.applovin;

import android.content.Context;

import app.premium.PremiumCheck;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AdManagerProvider implements Factory {
    public static AdManager getAdManager(Context context, PremiumCheck premiumCheck) {
        return Preconditions.checkNotNullFromProvides(
                AdManagerFactory.instance.createAdManager(context, premiumCheck)
        );
    }
}
