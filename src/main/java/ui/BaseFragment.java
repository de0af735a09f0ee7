/*
 * Provides the common fragment base. Navigation and the premium check come from two public fields
 * that BaseFragmentInjector fills, and the getters fail when a field was never set. Once the view
 * exists, the navigator is bound to the view's NavController. Consent callbacks are forwarded to
 * ConsentCallbacksDefaults with this fragment as the callbacks instance.
 */
package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import consent.ConsentCallbacks;
import consent.ConsentCallbacksDefaults;

import androidx.navigation.Navigation;

import navigation.Navigator;

import app.premium.PremiumCheck;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements ConsentCallbacks {
   public Navigator navigator;
   public PremiumCheck premiumUseCase;

   /**
    * Subclasses build their views here; nothing in this class calls it.
    */
   public abstract void setupViews();

   public final Navigator getNavigator() {
      Navigator navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         // Intrinsics.throwUninitializedPropertyAccessException is called when the field was never injected; the null return is only reached if
         // that call returns normally.
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         return null;
      }
   }

   /**
    * Returns the answer of the injected PremiumCheck, and throws like getPremiumUseCase when the
    * check was never injected.
    */
   public final boolean isPremium() {
      return this.getPremiumUseCase().invoke();
   }

   public final PremiumCheck getPremiumUseCase() {
      PremiumCheck premiumUseCase = this.premiumUseCase;
      if (premiumUseCase != null) {
         return premiumUseCase;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("isPremiumUseCase");
         return null;
      }
   }


   /**
    * Forwards to the shared default implementation, passing this fragment as the ConsentCallbacks
    * instance.
    */
   public int isActivityAllowed(Activity activity) {
      return ConsentCallbacksDefaults.isActivityAllowed(this, activity);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Navigator attaches once the view exists, because Navigation.findNavController needs the created view.
      this.getNavigator().attach(Navigation.findNavController(view));
   }

   public void launchActivityForResult(Activity context, int requestCode) {
      ConsentCallbacksDefaults.launchActivityForResult(this, context, requestCode);
   }
}
