/*
 * Static member-injection step that sets the fragment's adsRepository field to the given
 * AdsController.
 */
package draralia;

import ads.AdsController;

import com.evrevia.sgraffito.presentation.draralia.DraraLiaFragment;

public abstract class DraraLiaInjectionHelper {
    public static void injectAdsController(DraraLiaFragment fragment, AdsController adsController) {
        fragment.adsRepository = adsController;
    }
}
