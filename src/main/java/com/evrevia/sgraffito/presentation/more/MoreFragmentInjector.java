package com.evrevia.sgraffito.presentation.more;

/**
 * Component entry point that injects the more fragment.
 */
public interface MoreFragmentInjector {
    /**
     * inject() casts the generated component to this and calls it once per fragment instance.
     */
    void injectMoreFragment(MoreFragment fragment);
}
