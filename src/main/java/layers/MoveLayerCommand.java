/*
 * Moves one layer by id through LayerStack.moveLayer, passing left and top unchanged; runOnLayers
 * always reports success, and draw paints nothing.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.draw.command.DrawCommand;
import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MoveLayerCommand implements DrawCommand {
    private final int left;
    private final int top;
    private final String layerId;

    public MoveLayerCommand(int left, int top, String layerId) {
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        this.left = left;
        this.top = top;
        this.layerId = layerId;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");

        // True is returned without checking whether a layer with this id exists.
        layerManager.moveLayer(left, top, layerId);

        return true;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The move happens only in runOnLayers, so nothing is drawn here.
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
    }

    @Override
    public boolean isIncremental() {
        return true;
    }

    /**
     * These getters expose the constructor arguments unchanged, for callers that need the target
     * coordinates and id.
     */
    public final int getLeft() {
        return left;
    }

    public final String getLayerId() {
        return layerId;
    }

    public final int getTop() {
        return top;
    }
}
