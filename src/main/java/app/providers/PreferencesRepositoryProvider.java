package app.providers;

import android.content.SharedPreferences;

import di.BindingFactory;
import di.ProvisionChecks;

import repositories.PreferencesRepository;

public abstract class PreferencesRepositoryProvider implements BindingFactory {
   /**
    * Creates a new repository per call, so instances share only the underlying preferences.
    */
   public static PreferencesRepository getPreferencesRepository(SharedPreferences preferences) {
      return (PreferencesRepository)ProvisionChecks.checkProvided(PreferencesRepositoryModule.factory.createRepository(preferences));
   }
}
