/*
 * A draw command that paints a stored image onto the canvas through a stored matrix and paint; it
 * has no layer behaviour and is replayed by CommandHistory like the other bitmap commands.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCommand implements DrawCommand {
    private final Bitmap image;
    private final Matrix matrix;
    private final Paint paint;

    /**
     * The three objects are kept as given, not copied, so every replay uses whatever state they
     * hold at replay time.
     */
    public BitmapCommand(Bitmap imageBitmap, Matrix imageMatrix, Paint imagePaint) {
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        Intrinsics.checkNotNullParameter(imageMatrix, "imageMatrix");
        Intrinsics.checkNotNullParameter(imagePaint, "imagePaint");
        this.image = imageBitmap;
        this.matrix = imageMatrix;
        this.paint = imagePaint;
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
        // The target bitmap and the cancel callback go unused; drawing is a single synchronous
        // call.
        canvas.drawBitmap(this.image, this.matrix, this.paint);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
