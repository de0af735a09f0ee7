/*
 * Changes which layer is active, first remembering the previous active layer's id so
 * getPreviousLayerId can report it.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.draw.command.DrawCommand;
import app.layers.LayerStack;
import app.layers.LayerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchLayerCommand implements DrawCommand {
    private final String newActiveLayerId;
    /**
     * Null before a run, or when no layer was active at the time of the run.
     */
    private String previousLayerId;

    public SwitchLayerCommand(String newActiveLayerId) {
        Intrinsics.checkNotNullParameter(newActiveLayerId, "newActiveLayerId");
        this.newActiveLayerId = newActiveLayerId;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");

        LayerState.LayerItem activeLayer = layerManager.getActiveLayer();
        // Must be read before setActiveLayer changes the active layer.
        this.previousLayerId = activeLayer != null ? activeLayer.getLayerId() : null;

        layerManager.setActiveLayer(this.newActiveLayerId);

        // Always reports success, whatever setActiveLayer did with the id.
        return true;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Switching layers paints nothing.
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
    }

    @Override
    public boolean isIncremental() {
        return true;
    }

    public final String getPreviousLayerId() {
        return previousLayerId;
    }
}
