/*
 * Draws a rubber-band line, rectangle or oval chosen by the current `StrokeTool` type, then
 * commits it as an undoable shape layer. Down fixes both corners at the touch point, drags move
 * the end corner, and `draw` previews the shape clipped to the workspace. On tap, a copy of the
 * paint and both points become a `LineCommand`, `RectCommand` or `OvalCommand` inside a
 * `ShapeLayerCommand`. Clearing the points afterwards ends the preview, and `wasInWorkspace` drops
 * shapes that never touched the workspace.
 */
package app.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import app.draw.command.CommandHistory
import app.draw.command.DrawCommand
import app.draw.command.LineCommand
import app.draw.command.OvalCommand
import app.draw.command.RectCommand
import layers.ShapeLayerCommand
import canvas.Perspective
import workspace.Workspace

class ShapeTool(
    private val workspace: Workspace,
    private val commandManager: CommandHistory,
    private val perspective: Perspective,
    private val onHandleDown: () -> Unit,
    onHandleMoveWithZoomOrRotation: (Float, Float) -> Unit,
    private val onHandleUp: () -> Unit
) : TouchTool(onHandleMoveWithZoomOrRotation) {

    /**
     * Null means no shape is in progress, so `draw` and `onTap` return early.
     */
    private var startPoint: PointF? = null
    private var endPoint: PointF? = null

    /**
     * Latched to true by `onDrag` once any point lands inside the workspace.
     */
    private var wasInWorkspace = false

    init {
        toolType = ToolType.StrokeTool.LineTool(Paint.Cap.SQUARE)
    }

    /**
     * The cast throws if `toolType` is not a `StrokeTool`, including null.
     */
    private val shapeType: ToolType.StrokeTool
        get() = toolType as ToolType.StrokeTool

    private fun drawShape(canvas: Canvas, start: PointF, end: PointF) {
        // Any other `StrokeTool` subtype draws no preview, and `onTap` commits nothing for it.
        when (shapeType) {
            is ToolType.StrokeTool.LineTool -> {
                canvas.drawLine(start.x, start.y, end.x, end.y, paint)
            }

            is ToolType.StrokeTool.RectangleTool -> {
                canvas.drawRect(start.x, start.y, end.x, end.y, paint)
            }

            is ToolType.StrokeTool.OvalTool -> {
                canvas.drawOval(start.x, start.y, end.x, end.y, paint)
            }
        }
    }

    override fun draw(canvas: Canvas, bitmap: Bitmap, inProgress: Boolean) {
        if (startPoint == null || endPoint == null) return

        canvas.clipRect(0, 0, workspace.width, workspace.height)

        drawShape(
            canvas = canvas,
            start = startPoint!!,
            end = endPoint!!
        )
    }

    override fun onDown(coordinate: PointF) {
        // Separate `PointF` copies keep the stored corners independent of the caller's object; a
        // tap without a drag gives a zero-size shape.
        startPoint = PointF(coordinate.x, coordinate.y)
        endPoint = PointF(coordinate.x, coordinate.y)
        wasInWorkspace = workspace.contains(coordinate)
        onHandleDown.invoke()
    }

    override fun onMove(coordinate: PointF, event: MotionEvent) {
        handleTouchMove(coordinate, event, perspective)
    }

    override fun onUp(coordinate: PointF) {
        onHandleUp.invoke()
        handleTouchUp(coordinate)
    }

    override fun onToolChanged(toolType: ToolType?) {
        // Reads stroke settings through `shapeType`, so the `toolType` property must already hold
        // the new type when this runs.
        paint = Paint().apply {
            set(paint)
            strokeCap = shapeType.strokeCap
            strokeWidth = shapeType.width
            alpha = shapeType.alpha
            style = shapeType.style
        }
    }


    override fun onDrag(coordinate: PointF) {
        // `startPoint` stays fixed, so the shape always spans from the down point to the latest
        // drag point.
        endPoint = PointF(coordinate.x, coordinate.y)
        if(!wasInWorkspace && workspace.contains(coordinate))
        {
            wasInWorkspace = true;
        }
    }

    override fun onTap(coordinate: PointF) {
        if (startPoint == null || endPoint == null) {
            return
        }
        // Shapes that never touched the workspace are discarded
        if (!wasInWorkspace && !workspace.contains(coordinate)) {
            return
        }
        // Copies the paint so later tool changes do not alter the committed shape.
        val paint = Paint(paint)
        val command: DrawCommand = when (shapeType) {
            is ToolType.StrokeTool.OvalTool -> {
                OvalCommand(
                    paint,
                    startPoint!!,
                    endPoint!!
                )
            }

            is ToolType.StrokeTool.LineTool -> {
                LineCommand(
                    paint,
                    startPoint!!,
                    endPoint!!
                )
            }

            is ToolType.StrokeTool.RectangleTool -> {
                RectCommand(
                    paint,
                    startPoint!!,
                    endPoint!!
                )
            }

            else -> return
        }
        val layerCommand = ShapeLayerCommand(
            command
        )
        commandManager.execute(layerCommand)
        // Nulling the points stops the preview until the next down.
        onGestureStart()
    }

    override fun onGestureStart() {
        startPoint = null
        endPoint = null
    }

}
