/*
 * Declares the inject method that the fragment base casts its generated component to.
 */
package valmerel;

import com.evrevia.sgraffito.presentation.valmerel.ValmerelFragment;

public interface ValmerelFragmentInjector {
  void inject(ValmerelFragment unsafeCast);
}
