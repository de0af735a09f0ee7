/*
 * Builds renderers for the tool list from one ToolItemHolder prototype that carries the listener
 * and the unlocked flag. It maps every content item to that one holder class.
 */
package app.tools;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import com.pedrogomez.renderers.RendererBuilder;

public final class ToolItemFactory extends RendererBuilder {
    public ToolItemFactory(ToolListener listener, boolean unlocked) {
        super();
        setPrototypes((Collection) createItems(listener, unlocked));
    }

    private final List createItems(ToolListener listener, boolean unlocked) {
        LinkedList items = new LinkedList<>();

        ToolItemHolder item = new ToolItemHolder(listener, unlocked);
        items.add(item);
        return items;
    }

    @Override
    protected Class getPrototypeClass(Object content) {
        // Content is cast to BrushOption, so an item of any other type fails here with
        // ClassCastException.
        return resolveItemClass((BrushOption) content);
    }

    protected Class resolveItemClass(BrushOption content) {
        return ToolItemHolder.class;
    }

    public interface ToolListener {
        void onToolSelected( ToolType toolType, boolean isBlocked);
    }
}
