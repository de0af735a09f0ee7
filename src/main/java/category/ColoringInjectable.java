package category;

import com.evrevia.sgraffito.presentation.coloring.category.ColoringCategoryFragment;

/**
 * Component entry point that injects the colouring category fragment.
 */
public interface ColoringInjectable {
    /**
     * Called once per fragment instance by ColoringCategoryFragmentBase.
     */
    void injectColoringCategoryFragment(ColoringCategoryFragment fragment);
}
