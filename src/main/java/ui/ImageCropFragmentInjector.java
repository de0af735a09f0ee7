package ui;

import ads.AdsController;

/**
 * Field setter called by the dependency injector.
 */
public abstract class ImageCropFragmentInjector {

   public static void injectAdsRepository(ImageCropFragment instance, AdsController adsRepository) {
      instance.adsRepository = adsRepository;
   }
}
