/*
 * Builds renderers for the color list. The constructor registers a single ColorItemHolder
 * prototype wired to the given listener, and every ColorContent resolves to that holder class. All
 * rows therefore share one layout and one listener.
 */
package colorpicker;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import com.pedrogomez.renderers.RendererBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListBuilder extends RendererBuilder {

    public ColorListBuilder(ColorSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.setPrototypes((Collection) this.createItems(listener));
    }

    @Override
    protected Class getPrototypeClass(Object contentUi) {
        return resolveItemClass((ColorContent) contentUi);
    }

    /**
     * Every content maps to the same class; the content is checked for null but otherwise unused.
     */
    protected Class resolveItemClass(final ColorContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return ColorItemHolder.class;
    }

    private final List createItems(ColorSelectionListener listener) {
        LinkedList items = new LinkedList();
        items.add(new ColorItemHolder(listener));
        return items;
    }

    public interface ColorSelectionListener {
        void onColorSelected(ColorContent color);
    }
}
