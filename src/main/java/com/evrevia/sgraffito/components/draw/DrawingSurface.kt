package com.evrevia.sgraffito.components.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.tools.TextTool
import app.tools.TouchHandler
import app.tools.TouchTool
import canvas.Perspective

/**
 * The view the paint screen draws on. It shows the composite of the layers through the
 * perspective matrix; while a tool is set, the preview callback renders the layers with the
 * tool's pending work over the active layer. Touches reach the tool in bitmap coordinates.
 */
class DrawingSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), DrawTouchListener.TouchCallback {

    /** Renders the layers with the tool's pending work; the bitmap is the active layer. */
    interface PreviewCallback {
        fun onRender(tool: TouchTool, bitmap: Bitmap): Bitmap?
    }

    var tool: TouchTool? = null
    lateinit var perspective: Perspective
        private set

    private var drawingViewBitmap: Bitmap? = null
    private var activeBitmap: Bitmap? = null
    private var previewCallback: PreviewCallback? = null
    private var gridVisible = false
    private val gridPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
    }

    /**
     * Touches reach the tool only once this has set the listener. Call this before
     * setDrawingViewBitmap; otherwise onDraw reads perspective before it is set and throws.
     */
    fun initialize(bitmap: Bitmap, perspective: Perspective, tool: TouchTool, canDraw: () -> Boolean) {
        this.drawingViewBitmap = bitmap
        this.perspective = perspective
        this.tool = tool
        setOnTouchListener(DrawTouchListener(this, canDraw))
        refresh()
    }

    fun setDrawingViewBitmap(bitmap: Bitmap) {
        drawingViewBitmap = bitmap
    }

    fun setActiveBitmap(bitmap: Bitmap) {
        activeBitmap = bitmap
    }

    fun setLayerPreviewCallback(callback: PreviewCallback) {
        previewCallback = callback
    }

    /** Redraws the view; contentChanged is false for redraws during a gesture. */
    @JvmOverloads
    fun refresh(contentChanged: Boolean = true) {
        invalidate()
    }

    override fun currentTool(): TouchHandler? = tool

    override fun mapToCanvas(p: PointF): PointF = perspective.mapToCanvas(p)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val base = drawingViewBitmap ?: return
        canvas.save()
        canvas.concat(perspective.matrix)
        val currentTool = tool
        val active = activeBitmap
        // The preview needs both a tool and an active layer. If the callback is missing or returns
        // null, the composite is shown instead.
        val shown = if (currentTool != null && active != null) {
            previewCallback?.onRender(currentTool, active) ?: base
        } else {
            base
        }
        // Drawn at the origin because the perspective matrix already maps bitmap coordinates to
        // the screen.
        canvas.drawBitmap(shown, 0f, 0f, null)
        // The grid is sized from the composite, not the preview, and drawn under the same matrix,
        // so it zooms and rotates with the drawing.
        if (gridVisible) drawGrid(canvas, base.width, base.height)
        canvas.restore()
    }

    private fun drawGrid(canvas: Canvas, width: Int, height: Int) {
        // Cells are square and sized from the longer side. For example, 1000x600 gives a step of
        // 125, with 7 vertical and 4 horizontal lines.
        val step = maxOf(width, height) / GRID_CELLS
        // A bitmap under eight pixels on its longer side gives a step of 0, which would make the
        // step ranges below throw.
        if (step <= 0) return
        for (x in step until width step step) canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), gridPaint)
        for (y in step until height step step) canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), gridPaint)
    }

    /**
     * When the tool is not a TextTool, the text setters below only redraw.
     */
    private fun textTool(): TextTool? = tool as? TextTool

    fun setTypeface(typeface: Typeface) {
        textTool()?.setTypeface(typeface)
        refresh()
    }

    fun setBold(bold: Boolean) {
        textTool()?.setBold(bold)
        refresh()
    }

    fun setItalic(italic: Boolean) {
        textTool()?.setItalic(italic)
        refresh()
    }

    fun setUnderline(underline: Boolean) {
        textTool()?.setUnderline(underline)
        refresh()
    }

    fun setTextAngle(degrees: Float) {
        textTool()?.setAngle(degrees)
        refresh()
    }

    fun setText(text: String) {
        textTool()?.setText(text)
        refresh()
    }

    fun setTextSize(size: Float) {
        // The text size is passed to the tool as its stroke width.
        textTool()?.setStrokeWidth(size)
        refresh()
    }

    /**
     * Unlike the other setters, this one does not redraw, so the new width appears on the next
     * refresh.
     */
    fun setBrushSize(size: Int) {
        tool?.setStrokeWidth(size.toFloat())
    }

    /** Opacity from 0 to 255, as the sliders report it. */
    fun setOpacity(opacity: Float) {
        // toInt truncates; for example, 127.9 becomes 127.
        tool?.setAlpha(opacity.toInt())
        refresh()
    }

    fun setColor(color: Int) {
        tool?.setColor(color)
        refresh()
    }

    fun setGridVisible(visible: Boolean) {
        gridVisible = visible
        refresh()
    }

    /** The eraser is a brush type; the paint screen switches it through the tool type. */
    fun setErasing(erasing: Boolean) {
        refresh()
    }

    private companion object {
        const val GRID_CELLS = 8
    }
}
