/*
 * Static setter that places the ad controller into DrawingFragment's public field; it must run
 * before getAdsRepository is used.
 */
package ui;

import ads.AdsController;

public abstract class DrawingFragmentInjector {

   public static void injectAdsRepository(DrawingFragment instance, AdsController adsRepository) {
      instance.adsRepository = adsRepository;
   }
}
