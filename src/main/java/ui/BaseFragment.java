package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;

import consent.ConsentCallbacks;
import consent.ConsentCallbacksDefaults;

import i1.f0_2;

import navigation.CacheStore;

import app.premium.PremiumCheck;

import yd.t_2;

/**
 * Base for fragments needing navigation and premium status; both fields are set by
 * BaseFragmentInjector before use.
 */
public abstract class BaseFragment extends o_2 implements ConsentCallbacks {
   public CacheStore navigator;
   public PremiumCheck premiumUseCase;

   public abstract void setupViews();

   public final CacheStore getNavigator() {
      CacheStore navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         // t_2.x is called when the field was never injected; the null return is only reached if
         // that call returns normally.
         t_2.x("navigator");
         return null;
      }
   }

   public final boolean isPremium() {
      return this.getPremiumUseCase().invoke();
   }

   public final PremiumCheck getPremiumUseCase() {
      PremiumCheck premiumUseCase = this.premiumUseCase;
      if (premiumUseCase != null) {
         return premiumUseCase;
      } else {
         t_2.x("isPremiumUseCase");
         return null;
      }
   }


   public int isActivityAllowed(Activity activity) {
      return ConsentCallbacksDefaults.isActivityAllowed(this, activity);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      t_2.f(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Navigator attaches once the view exists, because f0_2.b needs the created view.
      this.getNavigator().attach(f0_2.b(view));
   }

   public void launchActivityForResult(Activity context, int requestCode) {
      ConsentCallbacksDefaults.launchActivityForResult(this, context, requestCode);
   }
}
