package app.providers;

import android.content.Context;

import cache.CacheStore;

import di.BindingFactory;
import di.ProvisionChecks;

public abstract class CacheProvider implements BindingFactory {
   /**
    * Each call creates a fresh CacheStoreImpl bound to the given context.
    */
   public static CacheStore getCache(Context context) {
      return (CacheStore)ProvisionChecks.checkProvided(AppModule.Instance.provideCache(context));
   }
}
