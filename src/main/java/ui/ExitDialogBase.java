package ui;

import app.feedback.FeedbackFragmentBase;
import dagger.hilt.internal.UnsafeCasts;
import screens.ExitDialogInjectable;

/**
 * Hilt base of the exit dialog: the dialog plumbing of FeedbackFragmentBase, injecting through
 * injectExitDialog.
 */
public abstract class ExitDialogBase extends FeedbackFragmentBase {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag limits injection to one run per instance, however often inject() is called.
        if (!injected) {
            injected = true;
            ((ExitDialogInjectable) generatedComponent()).injectExitDialog((ExitDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
