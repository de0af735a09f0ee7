package category;

import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryFragment;

import dagger.hilt.internal.UnsafeCasts;
import ui.InjectableFragment;

/**
 * Hilt base of the colouring category screen: the plumbing of InjectableFragment, injecting through
 * injectColoringCategoryFragment.
 */
public abstract class ColoringCategoryFragmentBase extends InjectableFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set first, so repeated calls to inject inject the fragment only once per
        // instance.
        if (!injected) {
            injected = true;
            ((ColoringInjectable) generatedComponent())
                    .injectColoringCategoryFragment((ColoringCategoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
