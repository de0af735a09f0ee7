package app.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.tools.ToolPainter;

public abstract class ConfigProvider implements Factory {
   /**
    * Yields a new BitmapShaderPainter per call; a null context fails fast.
    */
   public static ToolPainter getConfig(Context context) {
      return (ToolPainter)Preconditions.checkNotNullFromProvides(AppModule.Instance.provideConfig(context));
   }
}
