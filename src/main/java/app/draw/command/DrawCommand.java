/*
 * One undoable action: draw paints it onto a bitmap, while incremental ones act on a LayerStack
 * instead, with runOnLayers reporting any change.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;

public interface DrawCommand {
    boolean runOnLayers(LayerStack layerStack, Function0 onCanceled);
    void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled);
    boolean isIncremental();
}
