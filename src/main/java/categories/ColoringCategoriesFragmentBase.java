package categories;

import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoriesFragment;

import dagger.hilt.internal.UnsafeCasts;
import ui.InjectableFragment;

/**
 * Hilt base of the colouring categories screen: the plumbing of InjectableFragment, injecting through
 * injectColoringCategoriesFragment.
 */
public abstract class ColoringCategoriesFragmentBase extends InjectableFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set first, so repeated calls to inject inject the fragment only once per
        // instance.
        if (!injected) {
            injected = true;
            ((ColoringCategoriesInjectable) generatedComponent())
                    .injectColoringCategoriesFragment((ColoringCategoriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
