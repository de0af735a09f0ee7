/*
 * Contract through which the generated component injects dependencies into a DraraLiaFragment.
 */
package draralia;

import com.evrevia.sgraffito.presentation.draralia.DraraLiaFragment;

public interface DraraLiaInjector {
    public void injectDraraLiaFragment(DraraLiaFragment fragmentUnsafe);
}
