/*
 * Singleton factory whose createAdManager rejects null arguments and then builds a new
 * MediationAdManager from the context and premium check on each call, so every caller gets its own
 * instance.
 */
package app.ads;

import android.content.Context;

import app.premium.PremiumCheck;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates ad managers.
 */
public final class AdManagerFactory {
    public static final AdManagerFactory INSTANCE;

    private AdManagerFactory() {
    }

    public final AdManager createAdManager(Context context, PremiumCheck isPremiumUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        return new MediationAdManager(context, isPremiumUseCase);
    }

    static {
        AdManagerFactory instance = new AdManagerFactory();
        INSTANCE = instance;
    }
}
