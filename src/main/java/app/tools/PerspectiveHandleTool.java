/*
 * Touch tool for dragging perspective handles. It draws nothing and ignores taps, drags, gesture
 * starts and tool changes, turning the touch sequence into callbacks. A press fires onHandleDown,
 * each move hands the perspective to the base class's handleTouchMove, and a release fires
 * onHandleUp before the base class's handleTouchUp.
 */
package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import canvas.Perspective;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PerspectiveHandleTool extends TouchTool {
    private final Function0 onHandleDown;
    private final Perspective perspective;
    private final Function0 onHandleUp;

    public PerspectiveHandleTool(Perspective perspective, Function0 onHandleDown, Function2<Float, Float, Unit> onHandleMoveWithZoomOrRotation, Function0 onHandleUp) {
        // The two-float move callback is given to TouchTool; this class never invokes it directly.
        super(onHandleMoveWithZoomOrRotation);
        this.perspective = perspective;
        this.onHandleDown = onHandleDown;
        this.onHandleUp = onHandleUp;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, boolean fullScaleOnly) {
    }

    @Override
    public void onDown(PointF coordinate) {
        this.onHandleDown.invoke();
    }

    @Override
    public void onToolChanged( ToolType tool) {
    }

    @Override
    public void onMove(PointF coordinate, MotionEvent event) {
        handleTouchMove(coordinate, event, this.perspective);
    }

    @Override
    public void onDrag(PointF coordinate) {
    }

    @Override
    public void onTap(PointF coordinate) {
    }

    @Override
    public void onUp(PointF coordinate) {
        this.onHandleUp.invoke();
        super.handleTouchUp(coordinate);
    }

    @Override
    public void onGestureStart() {
    }
}
