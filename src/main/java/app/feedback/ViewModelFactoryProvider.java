/*
 * Chooses the view model factory from the shared owner. It uses the owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory and returns non-null, and otherwise
 * falls back to the fragment's own default factory. In FeedbackDialogFragment the owner and the
 * fragment are the same object, so both paths reach
 * FeedbackFragmentBase.getDefaultViewModelProviderFactory, which wraps the factory with Hilt's
 * fragment factories.
 */
package app.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   final Fragment $fragment;
   final Lazy $viewModelLazy$delegate;

   public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.$fragment = fragment;
      this.$viewModelLazy$delegate = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelLazy$delegate.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null factory from the owner is not returned. It drops to the fragment fallback below.
         if (ownerFactory != null) {
            return ownerFactory;
         }
      }

      ViewModelProvider.Factory fragmentFactory = this.$fragment.getDefaultViewModelProviderFactory();
      // The fallback must be non-null, and a null here fails this check rather than reaching the
      // caller.
      Intrinsics.checkNotNullExpressionValue(fragmentFactory, "defaultViewModelProviderFactory");
      return fragmentFactory;
   }
}
