/*
 * Callbacks CommandHistory uses to report changes, each with can-undo and can-redo flags, plus the
 * rebuilt bitmap or the changed layer stack.
 */
package app.draw.command;

import android.graphics.Bitmap;

import app.layers.LayerStack;

public interface CommandListener {
    void onStackChanged(boolean canUndo, boolean canRedo);
    void onLayersChanged(LayerStack layerManager, boolean canUndo, boolean canRedo);
    void onBitmapChanged(Bitmap bitmap, boolean canUndo, boolean canRedo);
}
