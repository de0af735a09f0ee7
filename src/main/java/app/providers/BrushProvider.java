/*
 * Static entry that returns a new PathBrush from the module and throws if the result is null.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.tools.Brush;

public abstract class BrushProvider implements Factory {
   public static Brush getBrush() {
      return Preconditions.checkNotNullFromProvides(AppModule.Instance.provideBrush());
   }
}
