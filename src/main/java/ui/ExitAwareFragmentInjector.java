/*
 * Static setter for ExitAwareFragment's ad controller field. It must run before Back is pressed by
 * a non-premium user, because the back handler reads it then.
 */
package ui;

import ads.AdsController;

public abstract class ExitAwareFragmentInjector {
   public static void injectAdsRepository(ExitAwareFragment instance, AdsController adsRepository) {
      instance.adsRepository = adsRepository;
   }
}
