/*
 * Touch contract: press, moves with the raw MotionEvent, release, and drawing onto a canvas with
 * the current bitmap.
 */
package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

public interface TouchHandler {
    void onDown(PointF coordinate);
    void onMove(PointF coordinate, MotionEvent event);
    void onUp(PointF coordinate);
    void draw(Canvas canvas, Bitmap bitmap, boolean hasContentChanged);
}
