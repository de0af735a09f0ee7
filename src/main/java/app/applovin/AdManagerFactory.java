/*
 * Provides one shared factory instance that builds the AppLovin-backed ad manager. Kotlin
 * Intrinsics rejects a null context or premium check before any construction happens.
 */
package app.applovin;

import android.content.Context;

import app.premium.PremiumCheck;

import kotlin.jvm.internal.Intrinsics;

public final class AdManagerFactory {
    public static final AdManagerFactory instance = new AdManagerFactory();

    private AdManagerFactory() {}

    public final AdManager createAdManager(Context context, PremiumCheck isPremiumUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");

        return new AppLovinAdManager(context, isPremiumUseCase);
    }
}
