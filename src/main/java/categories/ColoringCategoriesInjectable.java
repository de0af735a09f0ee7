package categories;

import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoriesFragment;

/**
 * Component entry point that injects the colouring categories fragment.
 */
public interface ColoringCategoriesInjectable {
    /**
     * Called once per fragment instance by ColoringCategoriesFragmentBase.
     */
    void injectColoringCategoriesFragment(ColoringCategoriesFragment fragment);
}
