package app.tools;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;

import canvas.Perspective;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Base class for touch-driven tools. Implements {@link TouchHandler} and handles
 * two-finger zoom, pan and rotation.
 */
public abstract class TouchTool implements TouchHandler {

    /**
     * Receives the perspective's zoom and rotation after every multi-touch move.
     */
    private final Function2<Float, Float, Unit> onHandleMove;

    private ToolType toolType;
    private Paint paint;

    // Multi-touch gesture state
    private Boolean wasMultiTouch = null;

    // Scale and translate state
    private float previousSpan = 0f;
    /**
     * Zero means no pinch center has been recorded yet; translation is skipped until one exists.
     */
    private float centerX = 0f;
    private float centerY = 0f;

    // Rotation state
    private float previousAngle = 0f;
    private boolean rotationStarted = false;

    public TouchTool(Function2<Float, Float, Unit> onHandleMoveWithZoomOrRotation) {
        this.onHandleMove = onHandleMoveWithZoomOrRotation;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    // Center of the pinch gesture.
    private void updateCenter(MotionEvent event) {
        centerX = (event.getX(0) + event.getX(1)) / 2f;
        centerY = (event.getY(0) + event.getY(1)) / 2f;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(
                event.getX(0) - event.getX(1),
                event.getY(0) - event.getY(1)
        );
    }

    // Angle of the line between the two fingers, in degrees.
    private float angle(MotionEvent event) {
        float deltaX = event.getX(1) - event.getX(0);
        float deltaY = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    // Translate + scale using two-finger movement.
    // Zoom factor = currentSpan / previousSpan.
    private void applyScaleAndTranslate(MotionEvent event, Perspective perspective) {
        // Set before anything else so that a pinch which drops back to one finger never turns into
        // a drag or tap.
        wasMultiTouch = true;

        onGestureStart();

        // Swap in the new span and keep the old one for the ratio. Example: fingers 200 apart,
        // then 220, give a scale of 1.1.
        float oldSpan = previousSpan;
        previousSpan = distance(event);

        float oldCenterX = centerX;
        float oldCenterY = centerY;
        updateCenter(event);

        // A zero old span means this is the first multi-touch move, so there is nothing to compare
        // against and no scaling is done.
        if (oldSpan > 0 && previousSpan != oldSpan) {
            float scale = previousSpan / oldSpan;
            // Ratios within 0.001 of 1 are dropped to ignore jitter.
            if (Math.abs(scale - 1f) > 0.001f) {
                perspective.scaleBy(scale);
            }
        }

        float dx = centerX - oldCenterX;
        float dy = centerY - oldCenterY;

        // Skips only the first move after a reset, when the old center is still (0,0). A real
        // center at exactly (0,0) also skips panning.
        if (oldCenterX > 0 || oldCenterY > 0) {
            perspective.translateBy(dx, dy);
        }
    }

    // Two-finger rotation. Delta is computed against the previous event angle.
    private void applyRotation(MotionEvent event, Perspective perspective) {
        float currentAngle = angle(event);

        // The first two-finger move only records the baseline angle, so a rotation never starts
        // with a jump.
        if (!rotationStarted) {
            previousAngle = currentAngle;
            rotationStarted = true;
            return;
        }

        // Example: 10 degrees then 12 degrees gives a delta of 2. atan2 wraps at ±180, so crossing
        // that line yields a delta near 360.
        float delta = currentAngle - previousAngle;

        // The baseline only advances once rotation is applied, so small steps add up until they
        // pass 0.5 degrees.
        if (Math.abs(delta) > 0.5f) {
            perspective.rotateBy(delta);
            previousAngle = currentAngle;
        }
    }

    /**
     * Returns the state to what a fresh touch sequence expects, with no pinch history.
     */
    private void resetGesture() {
        wasMultiTouch = null;
        previousSpan = 0f;
        centerX = 0f;
        centerY = 0f;
        previousAngle = 0f;
        rotationStarted = false;
    }

    /* ======================================================
       Paint setters — produce a new Paint instance rather
       than mutating the one currently in use.
       ====================================================== */

    public final void setAlpha(int alpha) {
        // Copies into a new Paint so a Paint already handed out through getPaint stays unchanged.
        Paint newPaint = new Paint();
        newPaint.set(this.paint);
        ToolType tool = getToolType();
        if (tool != null) tool.setAlpha(alpha);
        newPaint.setAlpha(alpha);
        this.paint = newPaint;
    }

    public final void setColor(int color) {
        // setColor also overwrites alpha, so the previous alpha is saved and restored.
        int oldAlpha = this.paint.getAlpha();

        Paint newPaint = new Paint();
        newPaint.set(this.paint);
        newPaint.setColor(color);
        newPaint.setAlpha(oldAlpha);
        // Image brushes are tinted with the color through a filter. Every other tool clears the
        // filter.
        if (getToolType() instanceof ToolType.BrushTool.ImageBrush) {
            newPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        } else {
            newPaint.setColorFilter(null);
        }
        this.paint = newPaint;
    }

    public final void setStrokeWidth(float width) {
        Paint newPaint = new Paint();
        newPaint.set(this.paint);
        ToolType tool = getToolType();
        if (tool != null) tool.setWidth(width);
        newPaint.setStrokeWidth(width);
        // Text size follows stroke width.
        newPaint.setTextSize(width);
        this.paint = newPaint;
    }

    public final Paint getPaint() {
        return paint;
    }

    public ToolType getToolType() {
        return toolType;
    }

    /* ======================================================
       Core touch input — multi-touch vs single-touch routing
       ====================================================== */

    protected final void handleTouchMove(PointF coordinate, MotionEvent event, Perspective perspective) {

        // Set once per touch sequence from the first move's pointer count. It is only cleared
        // again on touch up.
        if (wasMultiTouch == null) {
            wasMultiTouch = event.getPointerCount() > 1;
            rotationStarted = false;
        }

        if (event.getPointerCount() > 1) {
            applyScaleAndTranslate(event, perspective);
            applyRotation(event, perspective);
            onHandleMove.invoke(perspective.getZoom(), perspective.getRotation());
            return;
        }

        // One finger left of a pinch: a finger put back down starts a new pinch baseline.
        previousSpan = 0f;
        centerX = 0f;
        centerY = 0f;
        rotationStarted = false;

        // A single pointer drags only if the sequence did not begin as multi-touch.
        if (event.getPointerCount() == 1 && !wasMultiTouch) {
            onDrag(coordinate);
        }
    }

    protected final void handleTouchUp(PointF coordinate) {

        // A tap fires when the sequence never went multi-touch, including when no move happened at
        // all.
        if (Boolean.FALSE.equals(wasMultiTouch) || wasMultiTouch == null) {
            onTap(coordinate);
        }

        resetGesture();
    }

    // Called on each multi-touch move, before zoom and rotation are applied.
    public abstract void onGestureStart();

    // Called when the user drags with a single pointer outside a multi-touch gesture.
    public abstract void onDrag(PointF coordinate);

    // Called on touch up when the gesture was not multi-touch.
    public abstract void onTap(PointF coordinate);

    public abstract void onToolChanged(ToolType toolType);

    /**
     * Stores the given instance as it is; the setters above build a new one instead.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * The subclass hook runs after the field is set, so getToolType already returns the new type
     * inside it.
     */
    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
        onToolChanged(toolType);
    }

}
