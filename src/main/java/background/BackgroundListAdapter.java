/*
 * Supplies the background list with three row prototypes that share one listener, and picks the
 * row class for each item by its Background subtype. Gallery, image and random items map to their
 * own holders.
 */
package background;

import java.util.LinkedList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.pedrogomez.renderers.RendererBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundListAdapter extends RendererBuilder {
    public interface BackgroundListener {
        void onImageSelected(Background background, int position);
        void onGalleryRequested();
        void onAddRequested();
    }

    public BackgroundListAdapter(BackgroundListener listener) {
        super();
        setPrototypes(createItems(listener));

    }

    private final List createItems(BackgroundListener listener) {
        List list = new LinkedList();
        list.add(new GalleryItemHolder(listener));
        list.add(new ImageItemHolder(listener));
        list.add(new RandomItemHolder(listener));

        return list;
    }

    @Override
    public Class getPrototypeClass(Object content) {
        return resolveClass((Background) content);
    }

    /**
     * A null item throws from the parameter check. A Background subtype other than the three
     * handled here throws NoWhenBranchMatchedException.
     */
    protected Class resolveClass(Background content) {
        Intrinsics.checkNotNullParameter(content, "content");
        if (content instanceof Background.GalleryBackground) {
            return GalleryItemHolder.class;
        } else if (content instanceof Background.ImageBackground) {
            return ImageItemHolder.class;
        } else if (content instanceof Background.RandomBackground) {
            return RandomItemHolder.class;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
