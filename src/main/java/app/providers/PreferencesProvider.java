package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import di.BindingFactory;
import di.ProvisionChecks;

public abstract class PreferencesProvider implements BindingFactory {
   /**
    * Delegates to AppModule, so the file key and private mode are fixed there.
    */
   public static SharedPreferences getPreferences(Context context) {
      return (SharedPreferences)ProvisionChecks.checkProvided(AppModule.Instance.providePreferences(context));
   }
}
