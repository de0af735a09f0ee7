package app.providers;

import di.BindingFactory;
import di.ProvisionChecks;

import app.tools.Brush;

public abstract class DataSourceProvider implements BindingFactory {
   /**
    * Builds a new PathBrush on every call; nothing is cached.
    */
   public static Brush getDataSource() {
      return (Brush)ProvisionChecks.checkProvided(AppModule.Instance.provideDataSource());
   }
}
