package fc;

import com.evrevia.sgraffito.presentation.more.MoreFragment;

/**
 * Component entry point that injects the more fragment.
 */
public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment fragment);
}
