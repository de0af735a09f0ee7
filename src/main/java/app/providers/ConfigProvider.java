package app.providers;

import android.content.Context;

import di.BindingFactory;
import di.ProvisionChecks;

import app.tools.ToolPainter;

public abstract class ConfigProvider implements BindingFactory {
   /**
    * Yields a new BitmapShaderPainter per call; a null context fails fast.
    */
   public static ToolPainter getConfig(Context context) {
      return (ToolPainter)ProvisionChecks.checkProvided(AppModule.Instance.provideConfig(context));
   }
}
