/*
 * Assigns the AdsController to the category fragment's adsRepository field directly; the
 * cross-package access requires that field to be public.
 */
package category;

import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryFragment;

import ads.AdsController;

/**
 * Sets the colouring category fragment's ads controller.
 */
public final class ColoringCategoryInjector {
    private ColoringCategoryInjector() {
    }

    public static void injectAdsController(ColoringCategoryFragment instance, AdsController value) {
        instance.adsRepository = value;
    }
}
