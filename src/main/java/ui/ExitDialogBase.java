package ui;

import app.feedback.FeedbackFragmentBase;
import dagger.hilt.internal.UnsafeCasts;
import screens.AdsFragmentInjectable;

/**
 * Hilt base of the exit dialog: the dialog plumbing of FeedbackFragmentBase, injecting through
 * injectAdsFragment.
 */
public abstract class ExitDialogBase extends FeedbackFragmentBase {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AdsFragmentInjectable) generatedComponent()).injectAdsFragment((ExitDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
