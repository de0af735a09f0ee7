/*
 * Adapter for the color list; it hands the given RendererBuilder to its base class and only then
 * rejects a null builder.
 */
package colorpicker;

import com.pedrogomez.renderers.RendererBuilder;

import kotlin.jvm.internal.Intrinsics;

import ui.RendererAdapter;

public final class ColorAdapter extends RendererAdapter {
    public ColorAdapter(final RendererBuilder rendererBuilder) {
        super(rendererBuilder);
        Intrinsics.checkNotNullParameter(rendererBuilder, "rendererBuilder");
    }
}
