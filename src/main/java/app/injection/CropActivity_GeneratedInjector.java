package app.injection;

import com.evrevia.sgraffito.presentation.CropActivity;

/**
 * Component entry point that injects the crop activity.
 */
public interface CropActivity_GeneratedInjector {
    /**
     * Fills the injected members of the given CropActivity instance.
     */
    void injectCropActivity(CropActivity fragment);
}
