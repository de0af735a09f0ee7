package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.layers.LayerStack;

import xd.a_2;

import yd.t_2;

/**
 * Draws an image through a matrix onto the canvas; it never acts on layers.
 */
public final class BitmapCommand implements DrawCommand {
    private final Bitmap image;
    private final Matrix matrix;
    private final Paint paint;

    public BitmapCommand(Bitmap imageBitmap, Matrix imageMatrix, Paint imagePaint) {
        t_2.f(imageBitmap, "imageBitmap");
        t_2.f(imageMatrix, "imageMatrix");
        t_2.f(imagePaint, "imagePaint");
        this.image = imageBitmap;
        this.matrix = imageMatrix;
        this.paint = imagePaint;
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
        // The stored bitmap, matrix and paint are referenced rather than copied, so changing them
        // later alters what replays draw.
        canvas.drawBitmap(this.image, this.matrix, this.paint);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
