package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.tools.Brush;

public abstract class DataSourceProvider implements Factory {
   /**
    * Builds a new PathBrush on every call; nothing is cached.
    */
   public static Brush getDataSource() {
      return (Brush)Preconditions.checkNotNullFromProvides(AppModule.Instance.provideDataSource());
   }
}
