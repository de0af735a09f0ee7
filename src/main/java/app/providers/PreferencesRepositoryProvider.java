/*
 * Static entry that builds a preferences repository over the given SharedPreferences through the
 * module's single factory, rejecting a null result.
 */
package app.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import preferences.PreferencesRepository;

public abstract class PreferencesRepositoryProvider implements Factory {
   public static PreferencesRepository getPreferencesRepository(SharedPreferences preferences) {
      return Preconditions.checkNotNullFromProvides(PreferencesRepositoryModule.factory.createRepository(preferences));
   }
}
