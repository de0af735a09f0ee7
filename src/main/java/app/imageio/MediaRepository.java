package app.imageio;

import android.net.Uri;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

public interface MediaRepository {

    /**
     * Returns the repository's item stream; the element type is not fixed here.
     */
    StateFlow observeItems();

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
