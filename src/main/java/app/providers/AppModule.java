package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import cache.CacheStore;
import cache.CacheStoreImpl;

import kotlin.jvm.internal.Intrinsics;

import app.tools.BitmapShaderPainter;
import app.tools.Brush;
import app.tools.PathBrush;
import app.tools.ToolPainter;

/**
 * Holds the factory methods behind the static providers; each call builds a new object except the
 * preferences, which come from the context.
 */
public final class AppModule {

    public static final AppModule Instance = new AppModule();

    private AppModule() {
    }

    public final Brush provideDataSource() {
        return new PathBrush();
    }

    public final CacheStore provideCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CacheStoreImpl(context);
    }

    public final SharedPreferences providePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Every caller gets the same private preferences file, so all keys share one namespace.
        SharedPreferences preferences = context.getSharedPreferences("preferenceFileKey", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        return preferences;
    }

    /**
     * Returns a painter despite the config name; the context must be non-null.
     */
    public final ToolPainter provideConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new BitmapShaderPainter(context);
    }
}
