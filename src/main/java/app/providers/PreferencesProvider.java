/*
 * Static entry that returns the module's private preferences file for the given context, throwing
 * if the module ever yields null.
 */
package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesProvider implements Factory {
   public static SharedPreferences getPreferences(Context context) {
      return Preconditions.checkNotNullFromProvides(AppModule.Instance.providePreferences(context));
   }
}
