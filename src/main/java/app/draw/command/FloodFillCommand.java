package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.layers.LayerStack;

import floodfill.FloodFillTask;

import xd.a_2;

import yd.t_2;

/**
 * Fills the region connected to the seed pixel that has that pixel's colour.
 */
public final class FloodFillCommand implements DrawCommand {
    private final Point seed;
    private final Paint paint;

    public FloodFillCommand(Point clickedPixel, Paint paint) {
        t_2.f(clickedPixel, "clickedPixel");
        t_2.f(paint, "paint");
        this.seed = clickedPixel;
        this.paint = paint;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, a_2 onCanceled) {
        return CommandDefaults.runOnLayers(this, layerManager, onCanceled);
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, a_2 onCanceled) {
        t_2.f(canvas, "canvas");
        t_2.f(bitmap, "bitmap");
        t_2.f(onCanceled, "onCanceled");
        Point point = this.seed;
        // The target colour is read at draw time, so a replay fills whatever colour is at the seed
        // then. A seed outside the bitmap throws.
        int pixel = bitmap.getPixel(point.x, point.y);
        FloodFillTask task = new FloodFillTask();
        task.configure(bitmap, this.seed, this.paint.getColor(), pixel);
        // The cancel callback is handed to the task, so a long fill can be stopped.
        task.run(onCanceled);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
