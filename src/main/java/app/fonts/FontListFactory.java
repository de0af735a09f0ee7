/*
 * Supplies the font list with its row prototypes: one FontItemHolder that carries the click
 * listener and the unlocked flag. Every font item maps to that one holder class.
 */
package app.fonts;

import java.util.LinkedList;
import java.util.List;

import com.pedrogomez.renderers.RendererBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FontListFactory extends RendererBuilder {

    public interface FontClickListener {
        void onFontClicked(FontStyle font);
    }

    public FontListFactory(FontClickListener fontClickListener, boolean unlocked) {

        super();
        setPrototypes(createItems(fontClickListener, unlocked));

    }

    private final List createItems(FontClickListener fontClickListener, boolean unlocked) {
        List list = new LinkedList();
        list.add(new FontItemHolder(fontClickListener, unlocked));

        return list;
    }

    @Override
    public Class getPrototypeClass(Object content) {
        return resolveClass((FontStyle) content);
    }

    /**
     * A null item throws from the parameter check; any non-null font resolves to FontItemHolder.
     */
    protected Class resolveClass(FontStyle content) {
        Intrinsics.checkNotNullParameter(content, "content");

        return FontItemHolder.class;
    }
}
