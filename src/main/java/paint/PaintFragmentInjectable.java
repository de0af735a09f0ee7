package paint;

import com.evrevia.sgraffito.presentation.paint.PaintFragment;

/**
 * Component entry point that injects the paint fragment.
 */
public interface PaintFragmentInjectable {
    /**
     * Injects into an existing fragment; it does not create one.
     */
    void injectPaintFragment(PaintFragment fragment);
}
