/*
 * Field setters that the injection code calls to give PaintFragment its brushes and tool painter.
 */
package paint;

import com.evrevia.sgraffito.presentation.paint.PaintFragment;

import app.tools.Brush;
import app.tools.ToolPainter;

/**
 * Sets PaintFragment's injected brush use cases.
 */
public final class PaintFragmentInjector {
    private PaintFragmentInjector() {
    }

    public static void injectBrush(PaintFragment fragment, Brush brush) {
        fragment.handleBrushDrawUseCase = brush;
    }

    /**
     * Despite the name, this sets the preview brush.
     */
    public static void injectDataSourceAlt(PaintFragment fragment, Brush brush) {
        fragment.handlePreviewBrushDrawUseCase = brush;
    }

    /**
     * The tool painter goes into updateTextureUseCase.
     */
    public static void injectToolPainter(PaintFragment fragment, ToolPainter painter) {
        fragment.updateTextureUseCase = painter;
    }
}
