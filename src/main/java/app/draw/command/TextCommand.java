/*
 * A draw command that draws stored text at an origin with CanvasTextUtils.drawMultilineText,
 * rotated about that origin by a stored angle.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import app.layers.LayerStack;

import app.ui.CanvasTextUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TextCommand implements DrawCommand {
    private final Paint paint;
    private final String text;
    private final double angle;
    private final PointF origin;

    public TextCommand(Paint paint, String text, double angle, PointF initCoordinate) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(initCoordinate, "initCoordinate");
        this.paint = paint;
        this.text = text;
        this.angle = angle;
        this.origin = initCoordinate;
    }

    @Override
    public boolean runOnLayers(LayerStack layerManager, Function0 onCanceled) {
        return CommandDefaults.runOnLayers(this, layerManager, onCanceled);
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Function0 onCanceled) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        PointF pointF = this.origin;
        // Canvas.rotate takes degrees, so an angle of 30 turns the text 30 degrees clockwise about
        // the origin.
        canvas.rotate((float) this.angle, pointF.x, pointF.y);
        CanvasTextUtils.drawMultilineText(canvas, this.text, origin.x, origin.y, this.paint);
        PointF pointF2 = this.origin;
        // Rotating back by the negated angle about the same point restores the transform, so
        // commands drawn after this one on the shared replay canvas are not rotated.
        canvas.rotate(-((float) this.angle), pointF2.x, pointF2.y);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
