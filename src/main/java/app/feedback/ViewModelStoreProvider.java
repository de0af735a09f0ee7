/*
 * Supplies the ViewModelStore of the owner held in the shared lazy. The store decides the view
 * model's lifetime, so with the dialog fragment as owner, the view model is kept until that
 * fragment's store is cleared.
 */
package app.feedback;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy $viewModelLazy$delegate;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.$viewModelLazy$delegate = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.$viewModelLazy$delegate.getValue()).getViewModelStore();
   }
}
