package app.providers;

import android.content.Context;

import navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorProvider implements Factory {
   /**
    * Each call creates a fresh NavigatorImpl bound to the given context.
    */
   public static Navigator getNavigator(Context context) {
      // A null from provideNavigator throws NullPointerException instead of being returned.
      return Preconditions.checkNotNullFromProvides(AppModule.Instance.provideNavigator(context));
   }
}
