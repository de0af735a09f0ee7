/*
 * Singleton whose methods build the app's shared dependencies: a path brush, a navigator and a
 * bitmap-shader painter bound to a context, and the private preferences file. The static provider
 * classes reach it through Instance. Each null check turns a null argument into an immediate
 * exception instead of a later failure.
 */
package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import navigation.Navigator;
import navigation.NavigatorImpl;

import kotlin.jvm.internal.Intrinsics;

import app.tools.BitmapShaderPainter;
import app.tools.Brush;
import app.tools.PathBrush;
import app.tools.ToolPainter;

public final class AppModule {

    public static final AppModule Instance = new AppModule();

    private AppModule() {
    }

    public final Brush provideBrush() {
        return new PathBrush();
    }

    public final Navigator provideNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NavigatorImpl(context);
    }

    public final SharedPreferences providePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Every caller uses this one file name, so all repositories built on the result see the
        // same stored keys.
        SharedPreferences preferences = context.getSharedPreferences("preferenceFileKey", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        return preferences;
    }

    /**
     * Returns a new bitmap-shader painter; the context must be non-null.
     */
    public final ToolPainter provideToolPainter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new BitmapShaderPainter(context);
    }
}
