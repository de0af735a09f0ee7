/*
 * Layer command that flips one layer's visibility on the stack by its id. Every method here except
 * the getter returns a fixed result or does nothing, so the whole effect comes from the toggle.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.draw.command.DrawCommand;
import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;

/**
 * Hides or shows a layer; undo toggles it back. Draws nothing.
 */
public final class ToggleVisibilityCommand implements DrawCommand {
    private final String layerId;

    public ToggleVisibilityCommand(String layerId) {
        this.layerId = layerId;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        layerManager.toggleVisibility(layerId);
        return true;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
    }

    @Override
    public boolean isIncremental() {
        // Reports true on every call.
        return true;
    }

    public String getLayerId() {
        return layerId;
    }
}
