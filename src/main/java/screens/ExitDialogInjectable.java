package screens;

import ui.ExitDialog;

/**
 * Component entry point that injects the exit dialog.
 */
public interface AdsFragmentInjectable {
    void injectAdsFragment(ExitDialog fragment);
}
