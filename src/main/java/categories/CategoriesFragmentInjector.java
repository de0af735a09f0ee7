/*
 * Stores the given AdsController directly in the fragment's adsRepository field, which must be
 * public since the fragment is in another package.
 */
package categories;

import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoriesFragment;

import ads.AdsController;

/**
 * Sets the colouring categories fragment's ads controller.
 */
public final class CategoriesFragmentInjector {
    private CategoriesFragmentInjector() {
    }

    public static void injectAdsController(ColoringCategoriesFragment instance, AdsController value) {
        instance.adsRepository = value;
    }
}
