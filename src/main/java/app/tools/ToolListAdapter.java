/*
 * Holds a list of brush options and rewrites it in bulk. unblockAll and selectTool each map every
 * option through withState into a new list. They then replace the adapter items with that list and
 * request a full refresh.
 */
package app.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import com.pedrogomez.renderers.RendererBuilder;
import ui.RendererAdapter;

public final class ToolListAdapter extends RendererAdapter {
    public ToolListAdapter(RendererBuilder rendererBuilder) {
        super(rendererBuilder);
    }

    public final void setTools(List tools) {
        setItems(tools);
    }

    // Keeps the selection and clears the blocked flag of every tool
    public final void unblockAll() {
        Iterable items = (Iterable) getItems();

        // Capacity is the source size when the items form a Collection, and 10 otherwise.
        Collection destination = new ArrayList<BrushOption>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            BrushOption option = (BrushOption) iterator.next();
            Object item = option.withState(option.isSelected(), false);
            destination.add(item);
        }

        List newItems = (List) destination;

        setItems(newItems);
        notifyDataSetChanged();
    }

    public final void selectTool( ToolType toolType) {
        Iterable items = (Iterable) getItems();

        Collection destination = new ArrayList<BrushOption>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            BrushOption option = (BrushOption) iterator.next();

            // Selects each option whose spec equals toolType and deselects the rest, leaving
            // blocked flags untouched. Because of Objects.equals, a null toolType matches only
            // options whose spec is null.
            Object item = option.withState(Objects.equals(toolType, option.getSpec()), option.isBlocked());
            destination.add(item);
        }

        List newItems = (List) destination;

        setItems(newItems);
        notifyDataSetChanged();
    }

}
