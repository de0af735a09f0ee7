package paint;

import com.evrevia.sgraffito.presentation.paint.PaintFragment;

/**
 * Component entry point that injects the paint fragment.
 */
public interface FragmentInjector {
    void injectPaintFragment(PaintFragment fragment);
}
