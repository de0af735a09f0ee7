package home;

import com.evrevia.sgraffito.presentation.home.HomeFragment;

/**
 * Component entry point that injects the home fragment.
 */
public interface HomeFragment_GeneratedInjector {
    /**
     * Injects into an existing fragment; it does not create one.
     */
    void injectHomeFragment(HomeFragment fragment);
}
