/*
 * Holds the font rows and changes their flags by rebuilding the whole list through withFlags, then
 * refreshing every row. Both updates replace the items rather than changing them in place.
 */
package app.fonts;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.pedrogomez.renderers.RendererBuilder;

import ui.RendererAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FontListAdapter extends RendererAdapter {
    public FontListAdapter(RendererBuilder rendererBuilder) {
        super(rendererBuilder);
    }

    public final void setTools(List<FontStyle> tools) {
        Intrinsics.checkNotNullParameter(tools, "tools");
        setItems(tools);
    }

    // Keeps each item's selection and clears its blocked flag.
    public final void clearSelection() {
        Iterable items = (Iterable) getItems();
        // The capacity hint is the item count when the items form a Collection, or 10 otherwise.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FontStyle item : (Iterable<FontStyle>) items) {
            list.add(item.withFlags(item.isSelected(), false));
        }
        setItems(list);
        this.notifyDataSetChanged();

    }

    /**
     * Selects by runtime class, not by equals: each item is marked selected when its class matches
     * fontUI's class, and all others are cleared. For example, selecting a Serif instance marks
     * every Serif item and unmarks the rest, while each blocked flag is kept.
     */
    public final void selectFont(FontStyle fontUI) {
        Intrinsics.checkNotNullParameter(fontUI, "fontUI");
        Iterable items = (Iterable) getItems();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FontStyle item : (Iterable<FontStyle>) items) {
            list.add(item.withFlags(Intrinsics.areEqual(item.getClass(), fontUI.getClass()), item.isBlocked()));
        }
        setItems(list);
        this.notifyDataSetChanged();

    }
}
