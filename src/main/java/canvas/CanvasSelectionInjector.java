/*
 * Writes the given MediaRepository straight into the fragment's field; the fragment lives in
 * another package, so that field must be public.
 */
package canvas;

import com.evrevia.sgraffito.presentation.canvas.CanvasSelectionFragment;

import app.imageio.MediaRepository;

/**
 * Sets the canvas selection fragment's repository.
 */
public final class CanvasSelectionInjector {
    private CanvasSelectionInjector() {
    }

    public static void injectMediaRepository(CanvasSelectionFragment instance, MediaRepository value) {
        instance.mediaRepository = value;
    }
}
