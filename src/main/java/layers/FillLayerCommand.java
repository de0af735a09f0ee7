/*
 * Applies a FloodFillCommand to one layer's bitmap through a LayerStack. The first successful run
 * targets the active layer and saves its id and a copy of its pixels. Later runs look that id up
 * again and fall back to the current active layer. Each run fills a fresh copy and commits it with
 * updateBitmap only if the fill did not cancel, so a cancelled fill leaves the layer unchanged.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import app.draw.command.DrawCommand;
import app.draw.command.FloodFillCommand;
import app.layers.LayerStack;
import app.layers.LayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FillLayerCommand implements DrawCommand {
    private final FloodFillCommand fillCommand;
    /**
     * True until the first run that finds a non-recycled bitmap; it gates the one-time capture of
     * layerId and originalBitmap.
     */
    private boolean firstRun;
    private Bitmap originalBitmap;
    private String layerId;

    public FillLayerCommand(FloodFillCommand fillCommand) {
        Intrinsics.checkNotNullParameter(fillCommand, "fillCommand");
        this.fillCommand = fillCommand;
        this.firstRun = true;
    }

    /**
     * Lambda que marca como cancelado
     */
    private static final Unit markCanceled(Ref.BooleanRef canceled) {
        canceled.element = true;
        return Unit.INSTANCE;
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

                // If the saved id is no longer in the stack, the fill falls back to whatever layer
                // is active now.
                if (activeLayer == null) {
                    activeLayer = layerManager.getActiveLayer();
                }
            } else {
                activeLayer = layerManager.getActiveLayer();
            }
        }

        if (activeLayer != null) {

            // A recycled bitmap on the first run leaves firstRun true, so the next run tries the
            // capture again.
            if (this.firstRun && !activeLayer.getBitmap().isRecycled()) {
                this.layerId = activeLayer.getLayerId();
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

                // Drawing into a copy means a cancelled fill never touches the layer's own bitmap.
                Bitmap layerBitmap = bitmap.copy(config, true);

                Canvas canvas = new Canvas(layerBitmap);

                // A holder is used because the lambda cannot assign a captured local. markCanceled
                // writes through it, and the flag is read after draw returns. The caller's
                // onCanceled is not passed to the fill.
                final Ref.BooleanRef canceled = new Ref.BooleanRef();

                fillCommand.draw(canvas, layerBitmap, () -> markCanceled(canceled));

                if (canceled.element) {
                    return false;
                } else {
                    // Commits by the id of the layer actually filled, which in the fallback case
                    // differs from the saved layerId.
                    layerManager.updateBitmap(activeLayer.getLayerId(), layerBitmap);
                    return true;
                }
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
        // Draws straight onto the given canvas, with no copy, no lookup and no cancel check.
        fillCommand.draw(canvas, bitmap, onCanceled);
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
