/*
 * Static setters that place the navigator and premium check into a BaseFragment's public fields.
 * They must run before any getter on that fragment, or the getter throws.
 */
package ui;

import navigation.Navigator;

import app.premium.PremiumCheck;

public abstract class BaseFragmentInjector {
   public static void injectPremiumUseCase(BaseFragment instance, PremiumCheck premiumUseCase) {
      instance.premiumUseCase = premiumUseCase;
   }
   public static void injectNavigator(BaseFragment instance, Navigator navigator) {
      instance.navigator = navigator;
   }
}
