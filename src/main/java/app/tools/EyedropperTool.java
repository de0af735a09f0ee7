/*
 * Picks a color from the drawn bitmap in two steps: a tap inside the workspace stores the point,
 * and the next draw reads that pixel, reports it through onColorChanged and clears the point.
 * Moves go to the shared TouchTool gesture handling, so two-finger input zooms and rotates instead
 * of picking. On release, onHandleUp fires before handleTouchUp, so any tap and its stored point
 * come after that callback.
 */
package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import canvas.Perspective;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import workspace.Workspace;

public final class EyedropperTool extends TouchTool {

    private final Function1<Integer, Unit> onColorChanged;
    private final Function0 onHandleDown;
    private final Function0 onHandleUp;
    private final Perspective perspective;
    private final Workspace workspace;

    /**
     * Pending pick; null means no color is waiting to be read by draw.
     */
    private PointF pickedPoint;

    public EyedropperTool(Workspace workspace,
                          Perspective perspective,
                          Function1<Integer, Unit> onColorChanged,
                          Function0 onHandleDown,
                          Function2<Float, Float, Unit> onHandleMoveWithZoomOrRotation,
                          Function0 onHandleUp) {
        super(onHandleMoveWithZoomOrRotation);
        this.workspace = workspace;
        this.perspective = perspective;
        this.onColorChanged = onColorChanged;
        this.onHandleDown = onHandleDown;
        this.onHandleUp = onHandleUp;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, boolean hasContentChanged) {

        // Read once into a local so the check and the pixel read use the same point.
        PointF point = pickedPoint;

        if (point != null) {
            // The float point is truncated toward zero, so (12.7, 3.9) samples pixel (12, 3).
            int color = bitmap.getPixel((int) point.x, (int) point.y);
            onColorChanged.invoke(color);
            // Clearing the point makes each tap report exactly one color, however many draws
            // follow.
            pickedPoint = null;
        }
    }

    @Override
    public void onDown(PointF coordinate) {
        onHandleDown.invoke();
    }

    @Override
    public void onMove(PointF coordinate, MotionEvent event) {
        handleTouchMove(coordinate, event, perspective);
    }

    @Override
    public void onUp(PointF coordinate) {
        onHandleUp.invoke();
        // handleTouchUp only calls onTap when the gesture was not multi-touch, so ending a pinch
        // never picks a color.
        handleTouchUp(coordinate);
    }

    @Override
    public void onToolChanged(ToolType toolType) {
        // No tool change behavior needed
    }

    @Override
    public void onDrag(PointF coordinate) {
        // No drag behavior for eyedropper
    }

    @Override
    public void onGestureStart() {
        // No gesture start behavior for eyedropper
    }

    @Override
    public void onTap(PointF coordinate) {
        // Taps outside the workspace leave any earlier pending point in place.
        if (workspace.contains(coordinate)) {
            pickedPoint = coordinate;
        }
    }
}
