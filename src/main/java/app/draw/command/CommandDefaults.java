/*
 * Shared default bodies for DrawCommand: by default a command is not incremental and does nothing
 * on the layer stack. The $default helpers fill an omitted cancel callback with a no-op before
 * calling the command.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.layers.LayerStack;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommandDefaults {

    /**
     * Every command class in this package delegates here, so each of them takes the bitmap replay
     * path in CommandHistory.
     */
    public static boolean isIncremental(DrawCommand command) {
        return false;
    }

    /**
     * Returning false tells CommandHistory that no layer changed, so execute does not record such
     * a command on the layer path.
     */
    public static boolean runOnLayers(DrawCommand command, LayerStack layerManager, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        return false;
    }

    // Mask bit 4 selects the default no-op cancel callback.
    public static void draw$default(DrawCommand command, Canvas canvas, Bitmap bitmap, Function0 onCanceled, int defaultsMask, Object defaultsMarker) {
        // A non-null marker means a super call with default arguments, which is rejected.
        if (defaultsMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: run");
        }
        // The bit value follows the parameter's position: onCanceled is draw's third parameter, so
        // its bit is 1 << 2 = 4.
        command.draw(canvas, bitmap, (defaultsMask & 4) != 0 ? CommandDefaults::noopCancel : onCanceled);
    }

    public static Unit noopCancel() {
        return Unit.INSTANCE;
    }

    // Mask bit 2 selects the default no-op cancel callback.
    public static boolean runOnLayers$default(DrawCommand command, LayerStack layerManager, Function0 onCanceled, int defaultsMask, Object defaultsMarker) {
        if (defaultsMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runOnLayers");
        }
        // onCanceled is the second parameter of runOnLayers, so its bit is 1 << 1 = 2.
        return command.runOnLayers(layerManager, (defaultsMask & 2) != 0 ? CommandDefaults::noopLayersCancel : onCanceled);
    }

    public static Unit noopLayersCancel() {
        return Unit.INSTANCE;
    }
}
