/*
 * Removes one layer, chosen by id, from a LayerStack after taking a snapshot of it. runOnLayers
 * finds the layer and builds a LayerItem with a mutable bitmap copy plus the same name,
 * visibility, active flag, position and alpha. It then notes whether that layer was active and its
 * index in getLayers order, and finally calls removeLayer. Getters expose the snapshot, and draw
 * paints nothing.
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

/**
 * Deletes a layer and records a copy of it, its index and active state, so undo can put it back.
 */
public final class DeleteLayerCommand implements DrawCommand {
    private final String layerId;
    private int originalIndex;
    private LayerState.LayerItem copiedLayer;
    private boolean wasActive;

    public DeleteLayerCommand(String layerId) {
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        this.layerId = layerId;
        // -1 means no index has been recorded; it stays so until a run finds the layer.
        this.originalIndex = -1;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");

        Object found;
        boolean visible;
        // Linear search for the first layer whose id equals layerId; found is null when the list
        // holds no match.
        search: {
            Iterable layers = layerManager.getLayers();
            Iterator layerIterator = layers.iterator();

            while (layerIterator.hasNext()) {
                Object element = layerIterator.next();
                LayerState.LayerItem layer = (LayerState.LayerItem)element;
                if (Intrinsics.areEqual(layer.getLayerId(), this.layerId)) {
                    found = element;
                    break search;
                }
            }

            found = null;
        }

        LayerState.LayerItem originalLayer = found instanceof LayerState.LayerItem ? (LayerState.LayerItem)found : null;
        if (originalLayer != null) {
            String newLayerId = originalLayer.getLayerId();
            String name = originalLayer.getName();
            Bitmap sourceBitmap = originalLayer.getBitmap();
            Bitmap.Config config = originalLayer.getBitmap().getConfig();
            if (config == null) {
                // getConfig may return null, in which case ARGB_8888 is used for the copy.
                config = Bitmap.Config.ARGB_8888;
            }

            // A mutable copy keeps the saved pixels independent of the bitmap owned by the layer
            // being removed.
            Bitmap bitmapCopy = sourceBitmap.copy(config, true);
            int position = originalLayer.getPosition();
            visible = originalLayer.isVisible();
            float opacity = originalLayer.getAlpha();
            boolean active = originalLayer.isActive();
            this.copiedLayer = new LayerState.LayerItem(newLayerId, name, bitmapCopy, visible, active, position, opacity);
            LayerState.LayerItem activeLayer = layerManager.getActiveLayer();
            // False when there is no active layer, since layerId itself is never null.
            this.wasActive = Intrinsics.areEqual(activeLayer != null ? activeLayer.getLayerId() : null, this.layerId);
            Iterable layerList = layerManager.getLayers();
            Iterator indexIterator = layerList.iterator();

            // Counts the layers ahead of the match; for example, deleting b from [a, b, c] gives
            // 1. This is the list index, separate from getPosition, and an exhausted iterator
            // yields -1.
            int index = 0;
            while(true) {
                if (indexIterator.hasNext()) {
                    Object item = indexIterator.next();
                    LayerState.LayerItem layer = (LayerState.LayerItem)item;
                    if (!Intrinsics.areEqual(layer.getLayerId(), this.layerId)) {
                        index++;
                        continue;
                    }

                    break;
                }

                index = -1;
                break;
            }

            // All fields are written before removeLayer is called, so they hold the snapshot even
            // if removal then reports false.
            this.originalIndex = index;
            // The result of the removal decides success; a missing layer returns false with
            // nothing recorded.
            return layerManager.removeLayer(this.layerId);
        } else {
            return false;
        }
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
    }

    @Override
    public boolean isIncremental() {
        return true;
    }

    public final int getOriginalIndex() {
        return this.originalIndex;
    }

    public final LayerState.LayerItem getCopiedLayer() {
        return this.copiedLayer;
    }

    public final boolean isWasActive() {
        return this.wasActive;
    }
}
