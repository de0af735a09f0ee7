package canvas;

import com.evrevia.sgraffito.presentation.canvas.CanvasSelectionFragment;

/**
 * Component entry point that injects the canvas selection fragment.
 */
public interface CanvasSelectionInjectable {
    /**
     * Called once per fragment instance by CanvasSelectionFragmentBase.
     */
    void injectCanvasSelectionFragment(CanvasSelectionFragment fragment);
}
