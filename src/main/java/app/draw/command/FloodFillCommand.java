/*
 * A draw command that flood-fills from a seed pixel with the paint's colour, handing the fill of
 * the target bitmap to FloodFillTask.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.layers.LayerStack;

import floodfill.FloodFillTask;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FloodFillCommand implements DrawCommand {
    private final Point seed;
    private final Paint paint;

    public FloodFillCommand(Point clickedPixel, Paint paint) {
        Intrinsics.checkNotNullParameter(clickedPixel, "clickedPixel");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.seed = clickedPixel;
        this.paint = paint;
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
        Point point = this.seed;
        // The colour to replace is read from the target at draw time, so on replay it depends on
        // what earlier commands left at the seed; a seed outside the bitmap makes getPixel throw.
        int pixel = bitmap.getPixel(point.x, point.y);
        FloodFillTask task = new FloodFillTask();
        task.configure(bitmap, this.seed, this.paint.getColor(), pixel);
        // The cancel callback is passed on; when CommandHistory replays, it is the no-op.
        task.run(onCanceled);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
