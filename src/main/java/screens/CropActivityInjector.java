/*
 * Hands CropActivity its MediaRepository by writing the public field directly; the class keeps no
 * state and cannot be instantiated.
 */
package screens;

import com.evrevia.sgraffito.presentation.CropActivity;

import app.imageio.MediaRepository;

/**
 * Sets CropActivity's injected repository.
 */
public final class CropActivityInjector {
    private CropActivityInjector() {
    }

    public static void injectImageRepository(CropActivity instance, MediaRepository value) {
        instance.imageRepository = value;
    }
}
