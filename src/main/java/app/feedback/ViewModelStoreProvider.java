package app.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import jd.Lazy;

import xd.Function0;
import yd.Lambda;

/**
 * Supplies the store from the lazily resolved owner, so the owner is resolved only when the view
 * model is first requested.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy $viewModelLazy$delegate;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.$viewModelLazy$delegate = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return FragmentViewModelLazyKt.a(this.$viewModelLazy$delegate).getViewModelStore();
   }
}
