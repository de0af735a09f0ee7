/*
 * Places an imported bitmap on the canvas and lets the user move it with one finger or scale and
 * rotate it with two, then records it as an undoable image layer. `scale`, `rotation` and `bounds`
 * are the shared state: every edit changes them and calls `updateMatrix`, which rebuilds
 * `transform`. Both `draw` and `hitTest` then read `transform`. `setBitmap` must come first, since
 * all touch handling and drawing are skipped until a bitmap is loaded. `commit` snapshots the
 * matrix and alpha into a `BitmapCommand`, and `clear` resets everything.
 */
package app.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import app.draw.command.BitmapCommand
import app.draw.command.CommandHistory
import layers.ImageLayerCommand
import canvas.Perspective
import workspace.DefaultWorkspace
import workspace.Workspace
import kotlin.math.atan2
import kotlin.math.hypot

class ImageTransformTool(
    private val workspace: Workspace,
    private val commandManager: CommandHistory,
    private val perspective: Perspective,
    private val onHandleDown : () -> Unit,
    onHandleMoveWithZoomOrRotation : (Float, Float) -> Unit,
    private val onHandleUp: () -> Unit
) : TouchTool(
    onHandleMoveWithZoomOrRotation
) {

    /**
     * `bitmapLoaded` gates drawing and touches; `touchedImage` is set when the down point hits the
     * image and is cleared on up.
     */
    private var bitmap: Bitmap? = null
    private var bitmapLoaded = false
    private var touchedImage = false

    /**
     * Maps bitmap pixels to canvas coordinates and is only rebuilt by `updateMatrix`.
     */
    private var transform = Matrix()
    /**
     * Unrotated box of the scaled image; its top-left is the translation, and rotation pivots on
     * its center.
     */
    private var bounds = RectF()

    private var scale = 1f
    private var rotation = 0f
    private var center = PointF()

    private var currentPoint = PointF()
    private var lastPoint = PointF()

    /**
     * A `lastSpan` of 0 means no two-finger reference has been taken yet; `onDown` resets both
     * values.
     */
    private var lastSpan = 0f
    private var lastAngle = 0f

    /**
     * `alpha` is the opacity used by `commit`, and `paint2` mirrors it for the preview.
     */
    private var alpha = 255
    private val paint2 = Paint().apply {
        isAntiAlias = true
        alpha = 255
    }

    /**
     * Fitting resets `scale` and `bounds` but leaves `rotation` as it was; only `clear` zeroes it.
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        fitToWorkspace()
        bitmapLoaded = true
        touchedImage = false
    }

    override fun draw(canvas: Canvas, bitmap: Bitmap, inProgress: Boolean) {
        if (!bitmapLoaded) return
        this.bitmap?.let {
            canvas.drawBitmap(it, transform, paint2)
        }
    }

    override fun onDown(coordinate: PointF) {
        val canvasPoint = coordinate
        if (!bitmapLoaded) return

        onHandleDown.invoke()
        currentPoint.set(canvasPoint)
        lastPoint.set(canvasPoint)
        lastSpan = 0f
        lastAngle = 0f
        if (hitTest(canvasPoint)) {
            touchedImage = true
        }
    }

    override fun onMove(coordinate: PointF, event: MotionEvent) {
        if (!bitmapLoaded) return
        val transformedPoint = coordinate
        currentPoint.set(transformedPoint)
        // Two or more pointers always scale and rotate; a single pointer moves the image only if
        // the gesture began on it.
        if (event.pointerCount > 1) {
            scaleAndRotate(event)
        } else if (event.pointerCount == 1 && touchedImage) {
            moveBy(transformedPoint)
        }
        // Updated after either branch, so the next `moveBy` delta is measured from this sample.
        lastPoint.set(transformedPoint)
    }

    override fun onUp(coordinate: PointF) {
        handleTouchUp(coordinate)
        touchedImage = false
        onHandleUp.invoke()
    }

    override fun onToolChanged(toolType: ToolType?) {}
    override fun onDrag(coordinate: PointF) {}
    override fun onTap(coordinate: PointF) {}
    override fun onGestureStart() {}

    private fun moveBy(point: PointF) {
        // Translates by the delta since the last sample; for example, moving from (10,10) to
        // (15,12) offsets `bounds` by (5,2).
        val dx = point.x - lastPoint.x
        val dy = point.y - lastPoint.y
        bounds.offset(dx, dy)
        center.set(bounds.centerX(), bounds.centerY())
        updateMatrix()
    }

    private fun scaleAndRotate(event: MotionEvent) {
        // Raw pointer positions are mapped through `perspective` here, whereas `coordinate` is
        // used as given.
        val p1 = perspective.mapToCanvas(PointF(event.getX(0), event.getY(0)))
        val p2 = perspective.mapToCanvas(PointF(event.getX(1), event.getY(1)))

        val span = hypot((p2.x - p1.x).toDouble(), (p2.y - p1.y).toDouble()).toFloat()
        val mid = PointF((p1.x + p2.x) / 2f, (p1.y + p2.y) / 2f)
        val angle = Math.toDegrees(atan2((p2.y - p1.y).toDouble(), (p2.x - p1.x).toDouble())).toFloat()

        // First sample of a two-finger gesture only records the reference values
        if (lastSpan == 0f) {
            lastSpan = span
            lastAngle = angle
            center.set(mid)
            return
        }

        // Example: span 100→120 turns scale 1 into 1.2, and angle 30°→40° adds 10° of rotation.
        val scaleFactor = span / lastSpan
        scale *= scaleFactor

        val angleDelta = angle - lastAngle
        rotation += angleDelta

        val b = bitmap
        if (b != null) {
            val newW = b.width * scale
            val newH = b.height * scale

            // Recenters the image on the finger midpoint. A 200×100 bitmap at scale 1.2 with
            // midpoint (500,400) gives bounds (380,340,620,460).
            bounds.set(mid.x - newW / 2f, mid.y - newH / 2f, mid.x + newW / 2f, mid.y + newH / 2f)
            center.set(mid)
        }

        updateMatrix()

        lastSpan = span
        lastAngle = angle
    }

    /**
     * Maps the point back into bitmap pixels through the inverse matrix and checks it against
     * [0,width]×[0,height]; a matrix that cannot be inverted counts as a miss.
     */
    private fun hitTest(point: PointF): Boolean {
        val inverse = Matrix()
        if (transform.invert(inverse)) {
            val pts = floatArrayOf(point.x, point.y)
            inverse.mapPoints(pts)
            bitmap?.let {
                val inBounds = pts[0] >= 0 && pts[0] <= it.width && pts[1] >= 0 && pts[1] <= it.height
                println("Point in image: $inBounds")
                return inBounds
            }
        }
        return false
    }

    private fun fitToWorkspace() {
        val bmp = bitmap ?: return
        // The cast throws if the workspace is not a `DefaultWorkspace`; its bitmap supplies the
        // size.
        val defaultWorkspace = workspace as DefaultWorkspace
        val wsW = defaultWorkspace.bitmap.width
        val wsH = defaultWorkspace.bitmap.height

        // Shrink large images to 40% of the workspace's smaller side, centered
        val maxSize = minOf(wsW, wsH) * 0.4f
        val bitmapSize = maxOf(bmp.width, bmp.height).toFloat()
        scale = if (bitmapSize > maxSize) maxSize / bitmapSize else 1f

        val w = bmp.width * scale
        val h = bmp.height * scale
        val left = (wsW - w) / 2f
        val top = (wsH - h) / 2f
        bounds.set(left, top, w + left, h + top)
        center.set(bounds.centerX(), bounds.centerY())
        updateMatrix()
    }

    /**
     * Order matters: scale first, then rotate about the scaled image's center while it is still at
     * the origin, then translate to `bounds` so the pivot lands on the image center. Does nothing
     * without a bitmap.
     */
    private fun updateMatrix() {
        bitmap?.let { bmp ->
            transform.reset()
            transform.postScale(scale, scale)
            transform.postRotate(rotation, bmp.width * scale / 2f, bmp.height * scale / 2f)
            transform.postTranslate(bounds.left, bounds.top)
        }
    }

    fun clear() {
        bitmap = null
        bitmapLoaded = false
        transform.reset()
        bounds.setEmpty()
        rotation = 0f
        scale = 1f
        center.set(0f, 0f)
        alpha = 255
        paint2.alpha = 255
    }

    fun setAlpha2(a: Int) {
        // Example: 300 becomes 255 and -5 becomes 0.
        alpha = a.coerceIn(0, 255)
        paint2.alpha = alpha
    }

    fun commit() {
        // The matrix is copied so later edits to `transform` do not change the recorded command;
        // the tool's own state is left as is.
        val bmp = bitmap ?: return
        val paint = Paint().apply {
            isAntiAlias = true
            alpha = this@ImageTransformTool.alpha
        }
        val command = BitmapCommand(bmp, Matrix(transform), paint)
        commandManager.execute(ImageLayerCommand(command))
    }
}
