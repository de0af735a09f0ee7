/*
 * Draws finger strokes into an off-screen ARGB bitmap that sits over either a loaded image or a
 * flat background colour, and keeps each finished stroke with a copy of its paint for undo and
 * redo. Touch events build the current path through startStroke, extendStroke and commitStroke.
 * onDraw paints that path onto the backing canvas and then copies the bitmap to the screen. Undo
 * and redo only move strokes between two lists and set a mode, and the next onDraw rebuilds the
 * bitmap from the base layer plus every stroke still on the undo list. The backing bitmap and
 * canvas exist only after onSizeChanged or setImageBitmap has run.
 */
package com.evrevia.sgraffito.components.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;


import com.drawingpad.paint.brushes.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ValmerelView extends View {
    private Paint bitmapPaint;
    /**
     * Path of the stroke in progress. It is replaced by a fresh Path after each commit, so paths
     * kept on the undo list are not touched again.
     */
    private Path currentPath;
    /**
     * Finished strokes in drawing order, each paired with a copy of the paint it used; the last
     * entry is the one undo removes.
     */
    private List<Pair<Path, Paint>> undoStack;
    /**
     * Strokes taken off by undo, with the last one undone at the end. The list is cleared whenever
     * a new stroke is committed, so redo only works right after undo.
     */
    private List<Pair<Path, Paint>> redoStack;
    private Canvas canvas;
    private Bitmap drawingViewBitmap;
    /**
     * Tells onDraw whether to just add the current path or to rebuild the bitmap. UNDO and REDO
     * last for a single onDraw, which sets the mode back to DRAWING.
     */
    private DrawMode mode;
    /**
     * Base layer copied into each newly allocated bitmap; when null, the bitmap is filled with the
     * background colour instead.
     */
    private Bitmap imageBitmap;
    private Paint strokePaint;
    private float lastX;
    private float lastY;
    /**
     * Minimum move in pixels along either axis before a touch point is added to the path.
     */
    private final int touchTolerance;

    public ValmerelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, R.style.AppTheme);
    }

    public ValmerelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mode = DrawMode.DRAWING;
        this.currentPath = new Path();
        this.undoStack = new ArrayList();
        this.redoStack = new ArrayList();
        // Flag value 4 is Paint.DITHER_FLAG, used when the bitmap is copied to the screen.
        this.bitmapPaint = new Paint(4);
        this.strokePaint = new Paint();
        this.touchTolerance = 4;
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        // The view starts in erase mode: strokes clear pixels of the bitmap until
        // enableCoatPainting switches the brush.
        this.setEraserBrush();
        this.strokePaint.setMaskFilter(null);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Creates a new bitmap and canvas of the given size and paints the base layer into it, so any
     * strokes on the old bitmap are gone. The image is drawn at the top-left corner without
     * scaling, so a larger image is cropped and a smaller one leaves the rest transparent.
     */
    private final void allocateBitmap(int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(...)");
        this.drawingViewBitmap = bmp;
        Bitmap target = this.drawingViewBitmap;
        Bitmap source = null;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
            target = null;
        }

        this.canvas = new Canvas(target);
        Canvas cnv;
        if (this.imageBitmap != null) {
            cnv = this.canvas;
            if (cnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                cnv = null;
            }

            Bitmap image = this.imageBitmap;
            if (image == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageBitmap");
            } else {
                source = image;
            }

            cnv.drawBitmap(source, 0.0F, 0.0F, (Paint)null);
        } else {
            cnv = this.canvas;
            if (cnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                cnv = null;
            }

            cnv.drawColor(this.getBackgroundColor());
        }

    }

    private final void resetBitmap(int width, int height) {
        this.allocateBitmap(width, height);
        this.invalidate();
    }

    /**
     * Paints with the background colour in DARKEN mode, so each pixel keeps the darker of its own
     * colour and the background colour.
     */
    private final void setDarkenBrush() {
        this.strokePaint.setColor(this.getBackgroundColor());
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
    }

    private final int getBackgroundColor() {
        return ContextCompat.getColor(this.getContext(), R.color.darkBackground);
    }

    private final int getTransparentColor() {
        return ContextCompat.getColor(this.getContext(), R.color.transparent);
    }

    /**
     * CLEAR mode sets touched pixels to fully transparent whatever the paint colour is.
     */
    private final void setEraserBrush() {
        this.strokePaint.setColor(this.getTransparentColor());
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Ends the stroke at the last accepted point, draws it into the bitmap and records it with a
     * snapshot of the paint. Because of the snapshot, later brush or width changes do not alter
     * strokes already kept.
     */
    private final void commitStroke() {
        this.currentPath.lineTo(this.lastX, this.lastY);
        Canvas cnv = this.canvas;
        if (cnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
            cnv = null;
        }

        cnv.drawPath(this.currentPath, this.strokePaint);
        this.undoStack.add(new Pair(this.currentPath, new Paint(this.strokePaint)));
        // A new stroke discards the redo history.
        this.redoStack = (List)(new ArrayList());
        // A fresh path is needed because the old one now belongs to the undo list.
        this.currentPath = new Path();
    }

    /**
     * Smooths the stroke with a quadratic curve whose control point is the previous accepted point
     * and whose end is the midpoint to the new one. Example: last point (10, 10) and a move to
     * (13, 16) gives dy 6, which passes the tolerance of 4, so the curve ends at (11.5, 13) and
     * (13, 16) becomes the last point. A move to (12, 11) would be ignored.
     */
    private final void extendStroke(float x, float y) {
        float dx = Math.abs(x - this.lastX);
        float dy = Math.abs(y - this.lastY);
        if (dx >= (float)this.touchTolerance || dy >= (float)this.touchTolerance) {
            this.currentPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
            this.lastX = x;
            this.lastY = y;
        }

    }

    private final void startStroke(float x, float y) {
        this.currentPath.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Takes effect for the current and later strokes; committed strokes keep the width stored in
     * their paint copy.
     */
    public final void setBrushWidth(float width) {
        this.strokePaint.setStrokeWidth(width);
    }

    public final void enableScratching() {
        this.setEraserBrush();
    }

    /**
     * Moves the most recently undone stroke back onto the undo list, and the bitmap is rebuilt in
     * the next onDraw. Does nothing when the redo list is empty.
     */
    public final void redo() {
        if (!this.redoStack.isEmpty()) {
            this.mode = DrawMode.REDO;
            Pair redoPath = (Pair)this.redoStack.remove(this.redoStack.size() - 1);
            this.undoStack.add(redoPath);
            this.invalidate();
        }

    }

    public final void enableCoatPainting() {
        this.setDarkenBrush();
    }

    /**
     * Moves the newest stroke to the redo list and asks for a redraw, where the bitmap is rebuilt
     * without it. An empty undo list leaves everything as it is.
     */
    public final void undo() {
        if (!this.undoStack.isEmpty()) {
            this.mode = DrawMode.UNDO;
            Pair undoPath = (Pair)this.undoStack.remove(this.undoStack.size() - 1);
            this.redoStack.add(undoPath);
            this.invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas cnv) {
        Intrinsics.checkNotNullParameter(cnv, "canvas");
        super.onDraw(cnv);
        DrawMode currentMode = this.mode;
        Bitmap bitmap;
        Bitmap result;
        switch (currentMode) {
            case DRAWING:
            case DELETING:
                Canvas target = this.canvas;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    target = null;
                }

                // The path so far is drawn onto the backing bitmap on every frame, so the bitmap
                // already holds the growing stroke before commitStroke draws it once more.
                target.drawPath(this.currentPath, this.strokePaint);
                break;
            case UNDO:
            case REDO:
                bitmap = this.drawingViewBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
                    bitmap = null;
                }

                int width = bitmap.getWidth();
                result = this.drawingViewBitmap;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
                    result = null;
                }

                // Rebuild the bitmap from the strokes left on the undo stack
                this.allocateBitmap(width, result.getHeight());

                // Strokes are replayed oldest first with their own saved paints, so erase and
                // darken strokes combine in the same order as when drawn.
                for (Pair<Path, Paint> stroke : this.undoStack) {
                    Canvas strokeCanvas = this.canvas;
                    if (strokeCanvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        strokeCanvas = null;
                    }
                    Path drawnPath = (Path)stroke.getFirst();

                    strokeCanvas.drawPath(drawnPath, (Paint)stroke.getSecond());
                }

                // Back to DRAWING so the next frame only adds the current path instead of
                // rebuilding again.
                this.mode = DrawMode.DRAWING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        bitmap = this.drawingViewBitmap;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
            result = null;
        } else {
            result = bitmap;
        }

        // bitmapPaint has no transfer mode, so cleared pixels show as transparent on the view.
        cnv.drawBitmap(result, 0.0F, 0.0F, this.bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size sets up the bitmap. Later size changes keep the existing bitmap and
        // its strokes at their old size.
        if (this.canvas == null) {
            this.resetBitmap(w, h);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // getAction is compared unmasked, so ACTION_CANCEL and other actions are consumed
            // without changing the path. Up commits using the last accepted point, not the
            // coordinates of the up event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startStroke(event.getX(), event.getY());
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.extendStroke(event.getX(), event.getY());
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    this.commitStroke();
                    this.invalidate();
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Sets the base layer and wipes every stroke drawn into the bitmap by reallocating it. The
     * undo list is kept, so a later undo or redo replays those strokes over the new image.
     */
    public final void setImageBitmap(Bitmap uriBitmap) {
        Intrinsics.checkNotNullParameter(uriBitmap, "uriBitmap");

        this.imageBitmap = uriBitmap;
        // Once a bitmap exists its size is kept and the image is cropped or left short to fit.
        // Before that, the image's own size sets the bitmap size.
        if (this.drawingViewBitmap != null) {
            Bitmap current = this.drawingViewBitmap;
            Bitmap sized = null;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
                current = null;
            }

            int width = current.getWidth();
            current = this.drawingViewBitmap;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingViewBitmap");
            } else {
                sized = current;
            }

            this.resetBitmap(width, sized.getHeight());
        } else {
            this.resetBitmap(uriBitmap.getWidth(), uriBitmap.getHeight());
        }

    }
}
