package canvas;

import com.evrevia.sgraffito.presentation.canvas.CanvasSelectionFragment;

import dagger.hilt.internal.UnsafeCasts;
import ui.InjectableFragment;

/**
 * Hilt base of the canvas selection screen: the plumbing of InjectableFragment, injecting through
 * injectCanvasSelectionFragment.
 */
public abstract class CanvasSelectionFragmentBase extends InjectableFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set first, so repeated calls to inject inject the fragment only once per
        // instance.
        if (!injected) {
            injected = true;
            ((CanvasSelectionInjectable) generatedComponent())
                    .injectCanvasSelectionFragment((CanvasSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
