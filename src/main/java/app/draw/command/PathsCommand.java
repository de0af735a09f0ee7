/*
 * A draw command that draws a list of paths with one paint, in list order, and takes the bitmap
 * replay path.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PathsCommand implements DrawCommand {
    private final Paint paint;
    private final List<Path> paths;

    /**
     * The list is stored as given, so paths added to it later are drawn on replay too; an empty
     * list draws nothing.
     */
    public PathsCommand(Paint paint, List<Path> paths) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.paint = paint;
        this.paths = paths;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        return CommandDefaults.runOnLayers(this, layerManager, onCanceled);
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        for (Path path : this.paths) {
            // Each path is drawn through a fresh copy, so the canvas never receives the stored
            // Path object itself.
            canvas.drawPath(new Path(path), this.paint);
        }
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
