/*
 * Writes the AdsController into ExitDialog's adsRepository field, which ExitDialog reads when it
 * builds its view.
 */
package screens;

import ui.ExitDialog;

import ads.AdsController;

/**
 * Sets the exit dialog's ads controller.
 */
public final class ExitDialogInjector {
    private ExitDialogInjector() {
    }

    public static void injectAdsController(ExitDialog instance, AdsController value) {
        instance.adsRepository = value;
    }
}
