/*
 * Holds an image's ordered layers, with the front of the list as the top of the stack, and
 * composites them into single bitmaps. Reordering changes (add, insert, remove, move, replace)
 * renumber each item's position to its list index. The active layer is whichever item carries the
 * active flag, and it is found by scanning. width and height are set at construction and again by
 * resetWithBitmap, and they size every new blank layer and every rendered output.
 */
package app.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.tools.TouchTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LayerStack {
    private final int initialWidth;
    private final int initialHeight;
    private final List layers;
    /**
     * The current canvas size; resetWithBitmap replaces it with the base bitmap's size.
     */
    private int width;
    private int height;

    public LayerStack(int width, int height) {
        this.initialWidth = width;
        this.initialHeight = height;

        layers = new ArrayList();
        this.width = width;
        this.height = height;
    }

    /**
     * Sets each item's position to its list index, so after an insert at 0 the old top goes from 0
     * to 1. The negative check only trips if the counter wraps past Integer.MAX_VALUE.
     */
    private void  updateLayerPositions() {
        int index = 0;
        for (Object obj : layers) {
            int i = index++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((LayerState.LayerItem) obj).setPosition(i);
        }
    }

    /**
     * Discards all layers and restarts with one layer. That layer holds baseBitmap's pixels drawn
     * into a fresh transparent bitmap, so later edits leave baseBitmap untouched.
     */
    public void resetWithBitmap(Bitmap baseBitmap) {
        layers.clear();
        width = baseBitmap.getWidth();
        height = baseBitmap.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0);
        if (baseBitmap.getWidth() > 0 && baseBitmap.getHeight() > 0) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(baseBitmap, 0, 0, null);
        }

        // 89 = 1 + 8 + 0x10 + 0x40, so the layer gets a random id, is visible, starts inactive and
        // has full alpha, while the position 0 passed here is kept.
        LayerState.LayerItem layer = new LayerState.LayerItem(null, "Layer 1", bitmap, false, false, 0, 0, 89, null);
        layers.add(layer);
        setActiveIndex(0);
    }

    /**
     * Returns the first item flagged active, or null when no item is flagged, as after
     * setActiveIndex with an out-of-range index.
     */
    public LayerState.LayerItem getActiveLayer() {
        for (Object obj : layers) {
            if (((LayerState.LayerItem) obj).isActive()) {
                return (LayerState.LayerItem) obj;
            }
        }
        return null;
    }

    public Bitmap getActiveBitmap() {
        LayerState.LayerItem activeLayer = getActiveLayer();
        if (activeLayer != null) {
            return activeLayer.getBitmap();
        }

        return null;
    }

    public int getActiveIndex() {
        int index = 0;
        for (Object obj : layers) {
            if (((LayerState.LayerItem) obj).isActive()) {
                int index2 = index;
                if (index2 < 0) {
                    return -1;
                }
                return index2;
            }
            index++;
        }
        return -1;
    }

    public int getLayerCount() {
        return layers.size();
    }

    public List<LayerState.LayerItem> getLayers() {
        // Returns a new list, so callers can't reorder the stack through it, but the items are the
        // same objects, and their setters change the stack.
        return CollectionsKt.toList(layers);
    }

    /**
     * Flags only the item at index as active and clears the rest; an index outside 0..size-1
     * leaves no layer active.
     */
    public void setActiveIndex(int index) {
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(layers, 10));
        int index2 = 0;
        for (Object obj : layers) {
            int i = index2++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((LayerState.LayerItem) obj).setActive(i == index);
            Unit unit = Unit.INSTANCE;
            destination.add(unit);
        }

    }

    /**
     * Matches by layerId instead of index; an unknown id clears the active flag from every layer.
     */
    public void setActiveLayer(String layerId) {
        Iterable<LayerState.LayerItem> items = layers;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (LayerState.LayerItem item : items) {
            item.setActive(Intrinsics.areEqual(item.getLayerId(), layerId));
            Unit unit = Unit.INSTANCE;
            destination.add(unit);
        }
    }

    public void toggleVisibility(String layerId) {
        Object obj;
        Iterator iterator = layers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while(!Intrinsics.areEqual(((LayerState.LayerItem)obj).getLayerId(), layerId));

        LayerState.LayerItem layer = (LayerState.LayerItem)obj;
        if (layer != null) {
            layer.setVisible(layer.isVisible() ^ true);
        }
    }

    /**
     * Returns false only when no layer has this id, and passing the layer's own bitmap object
     * changes nothing. An immutable bitmap is stored as a mutable copy (ARGB_8888 when its config
     * is null), while a mutable one is stored as given and stays shared with the caller.
     */
    public boolean updateBitmap(String layerId, Bitmap bitmap) {
        Object obj;
        Iterator iterator = layers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while(!Intrinsics.areEqual(((LayerState.LayerItem)obj).getLayerId(), layerId));
        LayerState.LayerItem item = (LayerState.LayerItem)obj;

        if (item == null) {
            return false;
        } else if (item.getBitmap() == bitmap) {
            return true;
        } else {
            Bitmap updated;
            if (!bitmap.isMutable()) {
                Bitmap.Config config = bitmap.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }

                updated = bitmap.copy(config, true);
            } else {
                updated = bitmap;
            }

            item.setBitmap(updated);
            return true;
        }
    }

    /**
     * Replaces the active layer's bitmap with a mutable copy of drawingBitmap and returns that
     * layer, or returns null when no layer is active.
     */
    public LayerState.LayerItem drawOnActiveLayer(Bitmap drawingBitmap) {
        int size = layers.size();
        if (getActiveIndex() >= 0 && getActiveIndex() < size) {
            LayerState.LayerItem layer = (LayerState.LayerItem) layers.get(getActiveIndex());
            Bitmap.Config config = drawingBitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap copy = drawingBitmap.copy(config, true);
            layer.setBitmap(copy);
            return layer;
        } else {
            return null;
        }
    }

    // Index 0 is the top layer, so layers are drawn from the end of the list
    public Bitmap renderWithOverlay(TouchTool touchTool, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        for (int index = layers.size() - 1; -1 < index; index--) {
            LayerState.LayerItem layer = (LayerState.LayerItem)layers.get(index);
            if (layer.isVisible() && !layer.getBitmap().isRecycled()) {
                // The value is truncated, so an alpha of 0.5 gives 127.
                int alpha = (int)(layer.getAlpha() * 255.0F);
                boolean isActive = layer.isActive();

                // The active layer is drawn together with the touch tool's overlay; the other
                // layers get their alpha through the shared Paint.
                if (isActive && touchTool != null && overlay != null) {
                    if (alpha < 255) {
                        // Here the bitmap is drawn with no paint, so the layer's translucency
                        // comes only from this offscreen layer, which applies the alpha once to
                        // the bitmap and the tool's drawing together.
                        int saveCount = canvas.saveLayerAlpha(0.0F, 0.0F, width, height, alpha);
                        canvas.drawBitmap(layer.getBitmap(), 0.0F, 0.0F, null);
                        touchTool.draw(canvas, overlay, false);
                        canvas.restoreToCount(saveCount);
                    } else {
                        canvas.drawBitmap(layer.getBitmap(), 0.0F, 0.0F, null);
                        touchTool.draw(canvas, overlay, false);
                    }
                } else {
                    paint.setAlpha(alpha);
                    canvas.drawBitmap(layer.getBitmap(), 0.0F, 0.0F, paint);
                }
            }
        }

        return result;
    }

    public LayerState.LayerItem addLayer() {
        if (getLayerCount() >= 10) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0);
        // The name comes from the count before insertion, so with 2 layers it is Layer 3, and
        // names can repeat after removals. The cap above returns null once 10 layers exist.
        LayerState.LayerItem layer = new LayerState.LayerItem(
                null,
                "Layer " + (getLayerCount() + 1),
                bitmap,
                false,
                false,
                0,
                0f,
                89,
                null
        );
        // The new layer goes on top, pushes every other layer down one position and becomes
        // active.
        layers.add(0, layer);
        updateLayerPositions();
        setActiveIndex(0);
        return layer;
    }

    // Keeps the first existing layer and appends copies of the given bitmaps after it
    public void replaceLayers(List layers) {

        // The parameter shadows the field, so this.layers is the stack and layers holds the
        // incoming bitmaps; the top item at index 0 is kept.
        LayerState.LayerItem baseItem = null;
        baseItem = (LayerState.LayerItem)CollectionsKt.firstOrNull(this.layers);
        this.layers.clear();
        if (baseItem != null) {
            this.layers.add(baseItem);
        }
        // Numbering continues after the base layer: with a base and two bitmaps, the new names are
        // Layer 2 and Layer 3 at indices 1 and 2.
        int startIndex = baseItem != null ? 2 : 1;

        for(int index = 0; index < layers.size(); ++index) {

            int number = index + startIndex;
            String name = "Layer " + number;
            Bitmap source = (Bitmap) layers.get(index);
            Bitmap.Config config = source.getConfig();

            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap bitmap = source.copy(config, true);
            int position = this.layers.size();
            LayerState.LayerItem item = new LayerState.LayerItem( (String)null, name, bitmap, false, false,position , (float)0.0F ,89, (DefaultConstructorMarker)null);
            this.layers.add(item);
        }

        updateLayerPositions();

        // The last appended layer becomes active. With no bitmaps the base layer becomes active,
        // and with no base either, index -1 leaves no layer active.
        this.setActiveIndex(this.layers.size() - 1);
    }

    public boolean removeLayer(String layerId) {
        if (layers.size() <= 1) return false;

        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            if (Intrinsics.areEqual(((LayerState.LayerItem) layers.get(i)).getLayerId(), layerId)) {
                index = i;
                break;
            }
        }

        if (index == -1) return false;

        // Read before the removal, since the active index is derived from the list.
        int activeIndex = getActiveIndex();
        layers.remove(index);
        updateLayerPositions();

        // Reached when the last layer was the active one and was removed: with 3 layers, 2 active,
        // removing index 2 makes index 1 active.
        if (activeIndex >= layers.size()) {
            setActiveIndex(layers.size() - 1);
        } else if (activeIndex > index) {
            setActiveIndex(activeIndex - 1);
        } else if (activeIndex == index) {
            // The active layer itself went: the layer now in its place takes over.
            setActiveIndex(index);
        }
        return true;
    }

    public boolean insertLayer(LayerState.LayerItem layer, int position, boolean makeActive) {
        // position may equal size, which appends at the bottom of the stack.
        if (position < 0 || position > layers.size()) return false;
        // The new item keeps the given layerId, visibility and alpha, gets a copied bitmap, and
        // stays inactive unless makeActive is set; lookups by id return the first match.
        LayerState.LayerItem newLayer = new LayerState.LayerItem(
                layer.getLayerId(),
                layer.getName(),
                layer.getBitmap().copy(
                        layer.getBitmap().getConfig() != null ? layer.getBitmap().getConfig() : Bitmap.Config.ARGB_8888,
                        true
                ),
                layer.isVisible(),
                false,
                position,
                layer.getAlpha()
        );
        layers.add(position, newLayer);
        updateLayerPositions();
        if (makeActive) setActiveIndex(position);
        return true;
    }

    /**
     * toIndex counts in the list after removal, so moving 0 to 2 in [A, B, C] gives [B, C, A]. The
     * layer named by draggedLayerId then becomes the only active one.
     */
    public void moveLayer(int fromIndex, int toIndex, String draggedLayerId) {
        if (fromIndex == toIndex
                || fromIndex < 0
                || fromIndex >= layers.size()
                || toIndex < 0
                || toIndex >= layers.size()) {
            return;
        }

        LayerState.LayerItem layer = (LayerState.LayerItem)layers.remove(fromIndex);
        layers.add(toIndex, layer);
        updateLayerPositions();
        setActiveLayer(draggedLayerId);
    }

    /**
     * Composites the visible layers bottom to top, each with its alpha, on white or on
     * transparent, with no tool overlay.
     */
    public Bitmap flatten(boolean whiteBg) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        if(whiteBg){
            canvas.drawColor(Color.WHITE);
        }
        Paint paint = new Paint();

        for(int i=layers.size() -1; -1 < i; i--){
            LayerState.LayerItem layer = (LayerState.LayerItem) layers.get(i);
            if(!layer.isVisible() || layer.getBitmap().isRecycled()){
                continue;
            }
            paint.setAlpha((int)(layer.getAlpha() * 255));
            canvas.drawBitmap(layer.getBitmap(), 0, 0, paint);
        }
        return bitmap;
    }

}
