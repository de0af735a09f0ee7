/*
 * Wraps a single layerManager.addLayer call as a command; runOnLayers does all the work, and draw
 * only checks its arguments.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.draw.command.DrawCommand;
import app.layers.LayerStack;
import app.layers.LayerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a new layer and records its id, so undo can remove it; draws nothing.
 */
public final class AddLayerCommand implements DrawCommand {
    /**
     * Stays null until a run succeeds; a failed run leaves any earlier value in place.
     */
    private String savedLayerId = null;

    public AddLayerCommand() {}

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        LayerState.LayerItem activeLayer;
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");

        // addLayer returns null when no layer was added; that path calls onCanceled and reports
        // false.
        activeLayer = layerManager.addLayer();
        if (activeLayer != null) {
            this.savedLayerId = activeLayer.getLayerId();
            return true;
        } else {
            onCanceled.invoke();
            return false;
        }
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Layer creation happens entirely in runOnLayers, so nothing is painted here.
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
    }

    @Override
    public boolean isIncremental() {
        return true;
    }

    public final String getSavedLayerId() {
        return savedLayerId;
    }
}
