/*
 * Records a freehand brush stroke and commits it as an undoable layer command. Touch-down starts a
 * path in the `Brush` use case, drags extend it, and `draw` renders the collected paths clipped to
 * the workspace while `inProgress` is false. On tap, the paths and a copy of the paint become a
 * `PathsCommand` inside a `PathLayerCommand`, which goes to the command history before the paths
 * are reset. `wasInWorkspace` is shared across a gesture so that strokes which never reach the
 * workspace are dropped.
 */
package app.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import app.draw.command.CommandHistory
import app.draw.command.PathsCommand
import layers.PathLayerCommand
import canvas.Perspective
import workspace.Workspace

class BrushTool(
    private val workspace: Workspace,
    private val commandManager: CommandHistory,
    private val perspective: Perspective,
    private val handleBrushDrawUseCase: Brush,
    private val updateTextureUseCase: ToolPainter,
    private val onHandleDown : () -> Unit,
    onHandleMoveWithZoomOrRotation : (Float, Float) -> Unit,
    private val onHandleUp: () -> Unit
) : TouchTool(
    onHandleMoveWithZoomOrRotation
) {

    /**
     * False on down unless the touch starts inside the workspace; `onDrag` latches it to true once
     * any point lands inside, and it is never set back to false mid-gesture.
     */
    private var wasInWorkspace = false

    init {
        toolType = ToolType.BrushTool.FinePenBrush.INSTANCE
    }

    /**
     * Each stored path is drawn as a new `Path` copy; nothing is drawn while `inProgress` is true.
     */
    override fun draw(canvas: Canvas, bitmap: Bitmap, inProgress: Boolean) {
        if (!inProgress) {
            canvas.clipRect(0, 0, workspace.width, workspace.height)
            handleBrushDrawUseCase.paths.forEach { path ->
                canvas.drawPath(Path(path), paint)
            }
        }
    }


    override fun onDown(coordinate: PointF) {
        wasInWorkspace = workspace.contains(coordinate)
        // `toolType` is set in `init`, so the `!!` holds unless it is later assigned null.
        handleBrushDrawUseCase.start(coordinate, toolType!!)
        onHandleDown.invoke()
        // Only image brushes get a texture, and it is applied using the down coordinate.
        if (toolType is ToolType.BrushTool.ImageBrush) {
            updateTextureUseCase.applyToPaint(
                toolType!!,
                paint,
                coordinate
            )
        }
    }

    override fun onMove(coordinate: PointF, event: MotionEvent) {
        handleTouchMove(coordinate, event, perspective)
    }

    override fun onUp(coordinate: PointF) {
        onHandleUp.invoke()
        handleTouchUp(coordinate)
    }

    override fun onToolChanged(toolType: ToolType?) {
            // Throws ClassCastException if given anything other than a BrushTool, including null.
            val brushTool = toolType as ToolType.BrushTool
            // Rebuilds the paint from the current one plus the brush's settings and clears the
            // shader; `onDown` reapplies a texture for image brushes at the start of the next
            // stroke.
            paint = Paint().apply {
                set(paint)
                this.maskFilter = brushTool.maskFilter
                style = brushTool.style
                strokeCap = brushTool.strokeCap
                strokeWidth = brushTool.width
                xfermode = brushTool.xfermode
                alpha = brushTool.alpha
                shader = null
            }

    }

    override fun onDrag(coordinate: PointF) {
        handleBrushDrawUseCase.drawTo(coordinate, toolType!!, paint)
        if(!wasInWorkspace && workspace.contains(coordinate))
        {
            wasInWorkspace = true
        }
    }

    override fun onTap(coordinate: PointF) {
        // If the stroke is below the use case's minimum size, `drawAt` adds a mark at the tap
        // point before committing.
        if (!handleBrushDrawUseCase.hasMinimumSize()) {
            handleBrushDrawUseCase.drawAt(coordinate, toolType!!, paint)
        }
        // Strokes that never touched the workspace are discarded
        if(!wasInWorkspace && !workspace.contains(coordinate))
        {
            return
        }
        // Copies the paint so later tool changes do not alter the committed command.
        val paint = Paint(paint)
        val command = PathsCommand(
            paint,
            handleBrushDrawUseCase.paths
        )
        val layerCommand = PathLayerCommand(
            command
        )
        // `onGestureStart` reassigns `paths` to a new empty list rather than clearing the list
        // already handed to the command.
        commandManager.execute(layerCommand)
        onGestureStart()
    }

    override fun onGestureStart() {
        handleBrushDrawUseCase.paths = emptyList()
    }
}
