/*
 * Wraps any DrawCommand so that it paints onto one layer of a LayerStack. The first run that finds
 * a live bitmap on the active layer records that layer's id and a copy of its pixels. Later runs
 * resolve the recorded id, or use the current active layer if that id has vanished. The wrapped
 * command draws into a fresh copy, which updateBitmap then installs.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import app.draw.command.DrawCommand;
import app.layers.LayerStack;
import app.layers.LayerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeLayerCommand implements DrawCommand{
    private final DrawCommand shapeCommand;
    /**
     * Gates the one-time capture; it stays true while early attempts find no layer or a recycled
     * bitmap.
     */
    private boolean firstRun;
    private Bitmap originalBitmap;
    private String layerId;

    public ShapeLayerCommand(DrawCommand shapeCommand) {
        Intrinsics.checkNotNullParameter(shapeCommand, "shapeCommand");
        this.shapeCommand = shapeCommand;
        this.firstRun = true;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");

        LayerState.LayerItem activeLayer = null;

        if (firstRun) {
            activeLayer = layerManager.getActiveLayer();
        } else {
            String layerId = this.layerId;
            if (layerId != null) {
                Iterator<LayerState.LayerItem> layerIterator = layerManager.getLayers().iterator();

                while (layerIterator.hasNext()) {
                    LayerState.LayerItem candidate = layerIterator.next();
                    LayerState.LayerItem item = candidate;
                    if (Intrinsics.areEqual(item.getLayerId(), layerId)) {
                        activeLayer = candidate;
                        break;
                    }
                }

                // If the recorded layer is missing from the stack, the drawing goes onto the layer
                // that is active now.
                if (activeLayer == null) {
                    activeLayer = layerManager.getActiveLayer();
                }
            } else {
                activeLayer = layerManager.getActiveLayer();
            }
        }

        if (activeLayer != null) {

            if (this.firstRun && !activeLayer.getBitmap().isRecycled()) {
                this.layerId = activeLayer.getLayerId();
                // Snapshot of the layer before any drawing by this command; later runs leave it
                // untouched.
                this.originalBitmap = activeLayer.getBitmap().copy(
                        activeLayer.getBitmap().getConfig() != null ? activeLayer.getBitmap().getConfig() : Bitmap.Config.ARGB_8888,
                        true
                );
                this.firstRun = false;
            }

            if (activeLayer.getBitmap().isRecycled()) {
                return false;
            } else {
                Bitmap bitmap = activeLayer.getBitmap();
                Bitmap.Config config = activeLayer.getBitmap().getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }

                // The live layer bitmap is never drawn on directly; edits land in this copy first.
                Bitmap layerBitmap = bitmap.copy(config, true);

                Canvas canvas = new Canvas(layerBitmap);

                // No cancellation flag is read after the wrapped draw, so the copy is committed
                // and true is returned once it returns.
                shapeCommand.draw(canvas, layerBitmap, onCanceled);

                layerManager.updateBitmap(activeLayer.getLayerId(), layerBitmap);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        // Forwards to the wrapped command on the given canvas, bypassing layer lookup and copying.
        shapeCommand.draw(canvas, bitmap, onCanceled);
    }

    @Override
    public boolean isIncremental() {
        return true;
    }

    public final Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public final String getLayerId() {
        return layerId;
    }
}
