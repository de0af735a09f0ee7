/*
 * Flood-fill tool: a tap inside the workspace builds a FloodFillCommand at the tapped pixel with a
 * copy of the current paint, wraps it in a FillLayerCommand and runs it through the command
 * history. Moves use the TouchTool gesture handling, and release calls handleTouchUp before
 * onHandleUp, so a tap's fill is executed before the up callback fires. draw only hands the bitmap
 * to onBitmapDrawn when the content changed. Selecting a tool resets the paint to a copy with
 * stroke width 5 and full opacity.
 */
package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import canvas.Perspective;
import app.draw.command.CommandHistory;
import app.draw.command.FloodFillCommand;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layers.FillLayerCommand;
import workspace.Workspace;

public final class FillTool extends TouchTool {

    private final Function1<Bitmap, Unit> onBitmapDrawn;
    private final Function0 onHandleDown;
    private final Function0 onHandleUp;
    private final CommandHistory commandManager;
    private final Perspective perspective;
    private final Workspace workspace;

    public FillTool(Workspace workspace,
                   CommandHistory commandManager,
                   Perspective perspective,
                   Function0 onHandleDown,
                   Function2<Float, Float, Unit> onHandleMoveWithZoomOrRotation,
                   Function0 onHandleUp,
                   Function1<Bitmap, Unit> onBitmapDrawn) {
        super(onHandleMoveWithZoomOrRotation);
        this.workspace = workspace;
        this.commandManager = commandManager;
        this.perspective = perspective;
        this.onHandleDown = onHandleDown;
        this.onHandleUp = onHandleUp;
        this.onBitmapDrawn = onBitmapDrawn;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, boolean hasContentChanged) {
        // Frames without a content change are not reported, so the callback sees the bitmap only
        // after something was drawn.
        if (hasContentChanged) {
            onBitmapDrawn.invoke(bitmap);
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
        // handleTouchUp may call onTap and execute the fill; onHandleUp therefore runs after it.
        handleTouchUp(coordinate);
        onHandleUp.invoke();
    }

    @Override
    public void onToolChanged(ToolType toolType) {
        // A new Paint is built rather than changing the current one, so a Paint already handed out
        // elsewhere keeps its values.
        Paint newPaint = new Paint();
        newPaint.set(getPaint());
        newPaint.setStrokeWidth(5.0f);
        // 255 is fully opaque, overriding any alpha set earlier through setAlpha.
        newPaint.setAlpha(255);
        setPaint(newPaint);
    }

    @Override
    public void onDrag(PointF coordinate) {
        // No drag behavior for paint bucket
    }

    @Override
    public void onGestureStart() {
        // No gesture start behavior for paint bucket
    }

    @Override
    public void onTap(PointF coordinate) {
        if (workspace.contains(coordinate)) {
            // The command gets its own Paint, so later changes made through getPaint() do not
            // reach this fill.
            Paint fillPaint = new Paint(getPaint());
            // The seed point is truncated toward zero: a tap at (40.8, 15.2) fills from pixel (40,
            // 15).
            FloodFillCommand fillCommand = new FloodFillCommand(
                    new Point((int) coordinate.x, (int) coordinate.y), fillPaint
            );

            FillLayerCommand command = new FillLayerCommand(fillCommand);
            commandManager.execute(command);

        }
    }
}
