package app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import canvas.Perspective;
import app.draw.command.CommandHistory;
import app.draw.command.TextCommand;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layers.TextLayerCommand;
import app.ui.CanvasTextUtils;
import workspace.Workspace;

/**
 * Shows a text preview that follows touch, and commits it as an undoable layer command.
 */
public final class TextTool extends TouchTool {

    private final Function0 onResetText;
    private final Function0 onHandleDown;
    private final Function0 onHandleUp;
    private final CommandHistory commandManager;
    private final Workspace workspace;
    private final Perspective perspective;

    private String text;
    private double angle;
    private PointF position;
    private PointF initialPosition;


    public TextTool(Perspective perspective,
                    Workspace workspace,
                    CommandHistory commandManager,
                    Function0 onResetText,
                    Function0 onHandleDown,
                    Function2<Float, Float, Unit> onHandleMoveWithZoomOrRotation,
                    Function0 onHandleUp) {
        super(onHandleMoveWithZoomOrRotation);
        this.perspective = perspective;
        this.workspace = workspace;
        this.commandManager = commandManager;
        this.onResetText = onResetText;
        this.onHandleDown = onHandleDown;
        this.onHandleUp = onHandleUp;
        this.position = new PointF(0f,0f);
        // The default spot is a third of the width and a quarter of the height.
        this.initialPosition = new PointF(
                workspace.getWidth()/3,
                workspace.getHeight()/4);
        this.text = "";
        // This changes the base Paint in place before the tool has handed it out.
        getPaint().setTextSize(50f);
        position = initialPosition;
    }

    public void setBold(boolean bold) {
        Paint newPaint = new Paint();
        newPaint.set(getPaint());
        newPaint.setFakeBoldText(bold);
        setPaint(newPaint);
    }

    public void setTypeface(Typeface typeface) {
        Paint newPaint = new Paint();
        newPaint.set(getPaint());
        newPaint.setTypeface(typeface);
        setPaint(newPaint);
    }

    public void setItalic(boolean italic) {
        Paint newPaint = new Paint();
        newPaint.set(getPaint());
        // A negative skew slants the text forward.
        newPaint.setTextSkewX(italic ? -0.25f : 0f);
        setPaint(newPaint);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnderline(boolean underline) {
        Paint newPaint = new Paint();
        newPaint.set(getPaint());
        newPaint.setUnderlineText(underline);
        setPaint(newPaint);
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, boolean hasContentChanged) {
        // This draw method only draws the text as a preview.
        // The text is recorded via the commit() method.

        // Limit drawing to the workspace bounds
        canvas.clipRect(0, 0, workspace.getWidth(), workspace.getHeight());

        // Rotate around the text position
        canvas.rotate((float) angle, position.x, position.y);

        // Draw the text at the current position.
        CanvasTextUtils.drawMultilineText(canvas, text, position.x, position.y, getPaint());

        // Undo the rotation
        canvas.rotate(-(float) angle, position.x, position.y);

    }

    @Override
    public void onDown(PointF coordinate) {
        onHandleDown.invoke();
        // When pressing down, move the text to the touched point.
        position = coordinate;
    }

    @Override
    public void onMove(PointF coordinate, MotionEvent event) {
        // A single pointer drags the text; two pointers zoom and rotate.
        handleTouchMove(coordinate, event, perspective);
    }

    @Override
    public void onUp(PointF coordinate) {
        onHandleUp.invoke();
        handleTouchUp(coordinate);
    }

    @Override
    public void onToolChanged(ToolType toolType) {
        // No tool change behavior needed
    }

    @Override
    public void onDrag(PointF coordinate) {
        // When dragging with one finger, move the text.
        // Update position as the finger moves.
        position = coordinate;
    }

    @Override
    public void onGestureStart() {
        // No gesture start behavior for text tool
    }

    @Override
    public void onTap(PointF coordinate) {
        // When tapping, move the text to the tapped point.
        position = coordinate;
    }

    /**
     * Call this method when the user is done editing the text.
     * This will commit the text as a TextCommand.
     */
    public final void commit() {
        // Empty text is never committed.
        if (text.length() > 0) {
            // Passes the current Paint and position. They are replaced rather than mutated
            // afterwards.
            TextCommand textCommand = new TextCommand(getPaint(), text, angle, position);
            TextLayerCommand layerCommand = new TextLayerCommand(textCommand);
            commandManager.execute(layerCommand);
            resetText();
        }
    }

    public final void resetText() {
        this.text = "";  // Clear the text
        // After a reset, the default position is mapped through the perspective, unlike at
        // construction.
        this.position = perspective.mapToCanvas(initialPosition);
        onResetText.invoke();
    }

    public final void setAngle(float f) {
        this.angle = f;
    }
}
