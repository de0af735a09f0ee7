package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.layers.LayerStack;

import xd.a_2;

/**
 * One undoable action: either painted onto a bitmap or applied to layers, selected by
 * isIncremental.
 */
public interface DrawCommand {
    boolean runOnLayers(LayerStack layerStack, a_2 onCanceled);
    void draw(Canvas canvas, Bitmap bitmap, a_2 onCanceled);
    boolean isIncremental();
}
