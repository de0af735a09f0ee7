/*
 * Forwards touch events on the drawing view to whichever tool the callback reports, after
 * converting each view coordinate to canvas space. During drags it repaints the view at most about
 * once per 16 ms. A gate function is asked on every event, and when it returns false the event is
 * consumed and ignored.
 */
package com.evrevia.sgraffito.components.draw;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.tools.TextTool;
import app.tools.TouchHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public class DrawTouchListener implements View.OnTouchListener {
    private final TouchCallback callback;
    private final Function0<Boolean> canDrawOnCurrentLayer;
    /**
     * Minimum gap in milliseconds between redraws during a move, roughly one frame at 60 Hz.
     */
    private final long throttleMillis = 16;
    /**
     * Time of the last move redraw; starting at 0 lets the first move redraw.
     */
    private long lastTouchTime;

    public DrawTouchListener(TouchCallback callback, Function0<Boolean> canDrawOnCurrentLayer) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(canDrawOnCurrentLayer, "canDrawOnCurrentLayer");
        this.callback = callback;
        this.canDrawOnCurrentLayer = canDrawOnCurrentLayer;
        this.lastTouchTime = 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        if ((Boolean)this.canDrawOnCurrentLayer.invoke()) {
            // The view must be a DrawingSurface, or this cast throws.
            DrawingSurface cast = (DrawingSurface)view;
            TouchHandler tool = this.callback.currentTool();
            PointF p = new PointF(event.getX(), event.getY());
            PointF t = this.callback.mapToCanvas(p);
            // Codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Cancel ends the
            // stroke the same way up does, and any other code is consumed without effect.
            switch (event.getAction()) {
                case 0:
                    if (tool != null) {
                        tool.onDown(t);
                    }

                    // Only the text tool gets a repaint on press; other tools wait for the first
                    // move.
                    if (tool instanceof TextTool) {
                        cast.refresh(false);
                    }

                    return true;
                case 1:
                case 3:
                    if (tool != null) {
                        tool.onUp(t);
                    }

                    return true;
                case 2:
                    if (tool != null) {
                        tool.onMove(t, event);
                    }

                    // Redraw at most once per throttle interval while moving
                    long now = SystemClock.elapsedRealtime();
                    // Example: a redraw at 100 ms and a move at 110 ms gives 10, which is below
                    // 16, so the repaint is skipped; a move at 118 ms redraws and becomes the new
                    // mark. The tool still receives every move either way.
                    if (now - this.lastTouchTime >= this.throttleMillis) {
                        cast.refresh(false);
                        this.lastTouchTime = now;
                    }

                    return true;
                default:
                    return true;
            }
        } else {
            return true;
        }
    }

    public interface TouchCallback {
        TouchHandler currentTool();

        PointF mapToCanvas(PointF p);
    }
}
