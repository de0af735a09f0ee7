/*
 * Static entry that returns a new bitmap-shader tool painter for the given context, rejecting a
 * null result.
 */
package app.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.tools.ToolPainter;

public abstract class ToolPainterProvider implements Factory {
   public static ToolPainter getToolPainter(Context context) {
      return Preconditions.checkNotNullFromProvides(AppModule.Instance.provideToolPainter(context));
   }
}
