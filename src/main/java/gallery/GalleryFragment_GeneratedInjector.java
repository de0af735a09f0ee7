package gallery;

import com.evrevia.sgraffito.presentation.gallery.GalleryFragment;

/**
 * Component entry point that injects the gallery fragment.
 */
public interface GalleryFragment_GeneratedInjector {
    /**
     * Injects into an existing fragment; it does not create one.
     */
    void injectGalleryFragment(GalleryFragment fragment);
}
