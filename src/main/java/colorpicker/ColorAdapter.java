package colorpicker;

import adapter.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import ui.RendererAdapter;

/**
 * Adapter whose views come from the given builder; a null builder is rejected.
 */
public final class ColorAdapter extends RendererAdapter {
    public ColorAdapter(final MultiTypeAdapter rendererBuilder) {
        super(rendererBuilder);
        Intrinsics.checkNotNullParameter(rendererBuilder, "rendererBuilder");
    }
}
