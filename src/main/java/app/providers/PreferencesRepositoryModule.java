/*
 * Wraps a SharedPreferences instance in the repository implementation. The private constructor
 * leaves the static factory field as the only instance, and a null argument throws before anything
 * is built.
 */
package app.providers;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import preferences.PreferencesRepository;
import repositories.PreferencesRepositoryImpl;

public abstract class PreferencesRepositoryModule {
   public static final Factory factory = new Factory();

   public static final class Factory {
      private Factory() {
      }

      public final PreferencesRepository createRepository(SharedPreferences sharedPreferences) {
         Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
         return new PreferencesRepositoryImpl(sharedPreferences);
      }
   }
}
