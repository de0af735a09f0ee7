/*
 * Feeds a renderers-library RendererBuilder one prototype holder per kind of Content and maps each
 * Content item to the holder class that draws it. The four category holders share the
 * BackgroundListener for click callbacks, while the ad holder receives the AdsController instead.
 */
package app.ui.holder;

import java.util.LinkedList;
import java.util.List;


import kotlin.NoWhenBranchMatchedException;

import com.pedrogomez.renderers.RendererBuilder;

import ads.AdsController;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends RendererBuilder {
    private final AdsController adsRepository;

    public ContentAdapter(ContentAdapter.BackgroundListener listener, AdsController adsRepository) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
        this.adsRepository = adsRepository;

        // The prototypes are registered before any item is mapped. Every class returned by
        // holderClassFor has a matching entry in this list.
        this.setPrototypes(createHolders(listener));
    }

    private final List createHolders(BackgroundListener listener) {
        LinkedList list = new LinkedList();

        list.add(new FreeDrawHolder(listener));
        list.add(new DailyArtHolder(listener));
        list.add(new PictureHolder(listener));
        list.add(new NativeAdHolder(adsRepository));
        list.add(new ImageModeHolder(listener));

        return list;
    }

    /**
     * Matches by runtime type, except ImageModeContent, which is compared for equality with its
     * single INSTANCE. Any other Content throws NoWhenBranchMatchedException. A new subtype
     * therefore needs both a branch here and a holder in createHolders.
     */
    protected Class holderClassFor(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Class holderClass = null;

        if (content instanceof Content.FreeDrawContent) {
            holderClass = FreeDrawHolder.class;
        } else if (content instanceof Content.DailyArtContent) {
            holderClass = DailyArtHolder.class;
        } else if (content instanceof Content.PictureContent) {
            holderClass = PictureHolder.class;
        } else if (content instanceof Content.AdContent) {
            holderClass = NativeAdHolder.class;
        } else if (Intrinsics.areEqual(content, Content.ImageModeContent.INSTANCE)) {
            holderClass = ImageModeHolder.class;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return holderClass;
    }

    /**
     * Casts each item to Content, so feeding the builder anything else throws ClassCastException.
     */
    @Override
    protected Class getPrototypeClass(Object o) {
        return this.holderClassFor((Content) o);
    }

    /**
     * Receives the Content of a clicked category row.
     */
    public interface BackgroundListener {
        void onContentSelected(Content content);
    }
}
