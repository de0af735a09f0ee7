/*
 * Builds a fresh Matrix on every call from the fixed fit plus the accumulated zoom, rotation and
 * pan, and inverts it to map touches back to bitmap space.
 */
package canvas;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * The view's look at the drawing: the bitmap fitted into drawingRect, then zoomed, rotated and
 * panned by the user. Maps screen points back to bitmap coordinates.
 */
public final class Perspective {
    private final int bitmapWidth;
    private final int bitmapHeight;
    private final Rect drawingRect;
    private float zoom = 1f;
    private float rotation = 0f;
    private float translateX = 0f;
    private float translateY = 0f;

    public Perspective(int bitmapWidth, int bitmapHeight, Rect drawingRect) {
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.drawingRect = new Rect(drawingRect);
    }

    public void scaleBy(float factor) {
        // Zoom compounds: factors 2 then 1.5 give 3.
        zoom *= factor;
    }

    public void translateBy(float dx, float dy) {
        translateX += dx;
        translateY += dy;
    }

    public void rotateBy(float degrees) {
        // The remainder keeps the angle within ±360 but keeps its sign: 350 + 20 gives 10, while
        // -370 from zero gives -10.
        rotation = (rotation + degrees) % 360f;
    }

    public float getZoom() {
        return zoom;
    }

    public float getRotation() {
        return rotation;
    }

    public void reset() {
        zoom = 1f;
        rotation = 0f;
        translateX = 0f;
        translateY = 0f;
    }

    /** Bitmap coordinates to screen coordinates. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        // Scales x and y separately: a 1000×500 bitmap in a 500×500 rect gets 0.5 by 1, so the
        // aspect follows the rect.
        matrix.setScale(drawingRect.width() / (float) bitmapWidth, drawingRect.height() / (float) bitmapHeight);
        matrix.postTranslate(drawingRect.left, drawingRect.top);
        float cx = drawingRect.exactCenterX();
        float cy = drawingRect.exactCenterY();
        // Zoom and rotation pivot on the rect's centre and come before the pan, so the pan moves
        // in screen pixels, unaffected by zoom or rotation.
        matrix.postScale(zoom, zoom, cx, cy);
        matrix.postRotate(rotation, cx, cy);
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }

    /** A screen point in bitmap coordinates. */
    public PointF mapToCanvas(PointF point) {
        Matrix inverse = new Matrix();
        // If zoom has reached 0, the matrix has no inverse; invert then leaves inverse as identity
        // and the point comes back unchanged.
        getMatrix().invert(inverse);
        float[] xy = {point.x, point.y};
        inverse.mapPoints(xy);
        return new PointF(xy[0], xy[1]);
    }
}
