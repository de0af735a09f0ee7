package app.providers;

import android.content.Context;

import cache.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CacheProvider implements Factory {
   /**
    * Each call creates a fresh CacheStoreImpl bound to the given context.
    */
   public static CacheStore getCache(Context context) {
      return (CacheStore)Preconditions.checkNotNullFromProvides(AppModule.Instance.provideCache(context));
   }
}
