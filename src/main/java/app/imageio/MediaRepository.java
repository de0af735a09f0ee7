package app.imageio;

import android.net.Uri;

import java.util.List;

import ne.d0_2;

import od.Continuation;

public interface MediaRepository {

    /**
     * Returns the repository's item stream; the element type is not fixed here.
     */
    d0_2 observeItems();

    /**
     * Both take a continuation and return Object, so they are suspend-style calls that may return
     * early and complete later.
     */
    Object loadImage(String imageName, Continuation continuation);

    Object saveImages(List images, Continuation continuation);

    void clearUri(Uri uri);

    List filterItems(List items);

    String resolveName(String name);
}
