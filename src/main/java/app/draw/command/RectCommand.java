/*
 * A draw command that draws an axis-aligned rectangle between two stored corner points with a
 * stored paint; it takes the bitmap replay path in CommandHistory.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import app.layers.LayerStack;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RectCommand implements DrawCommand {
    private final Paint paint;
    private final PointF startPoint;
    private final PointF endPoint;

    /**
     * The points and paint are kept as given, so each replay draws with the values they hold at
     * that time.
     */
    public RectCommand(Paint paint, PointF initCoordinate, PointF endCoordinate) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(initCoordinate, "initCoordinate");
        Intrinsics.checkNotNullParameter(endCoordinate, "endCoordinate");
        this.paint = paint;
        this.startPoint = initCoordinate;
        this.endPoint = endCoordinate;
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
        PointF pointF = this.startPoint;
        float x = pointF.x;
        float y = pointF.y;
        PointF pointF2 = this.endPoint;
        // The start point gives left and top, the end point right and bottom; example: (10, 10)
        // and (60, 40) draw a 50 by 30 rectangle. The bitmap and cancel callback are unused.
        canvas.drawRect(x, y, pointF2.x, pointF2.y, this.paint);
    }

    @Override
    public boolean isIncremental() {
        return CommandDefaults.isIncremental(this);
    }
}
