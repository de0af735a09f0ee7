/*
 * Shows a solid colour swatch inside a thin border. The border rectangle follows the padded view
 * area whenever the size changes, and the inner rectangle is inset one pixel on each side. onDraw
 * fills the border first and then covers it with the colour, so only a one-pixel frame of the
 * border colour stays visible. Both colour setters repaint the view.
 */
package com.evrevia.sgraffito.components.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPanelView extends View {
    private Paint borderPaint;
    private Paint colorPaint;
    private RectF borderRect;
    private RectF innerRect;
    private float density;
    private int borderColor;
    private int color;

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.density = 1.0F;
        // The border colour is an ARGB int.
        this.borderColor = -9539986;
        this.color = Color.BLACK;
        this.init();
    }

    private void init() {
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        this.density = this.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The inset is one raw pixel on each side, not scaled by density.
     */
    private void updateInnerRect() {
        this.innerRect = new RectF(this.borderRect.left + 1.0F, this.borderRect.top + 1.0F, this.borderRect.right - 1.0F, this.borderRect.bottom - 1.0F);
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        return this.color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = this.innerRect;
        this.borderPaint.setColor(this.borderColor);
        canvas.drawRect(this.borderRect, this.borderPaint);
        this.colorPaint.setColor(this.color);
        canvas.drawRect(rect, this.colorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the specs as they are, whatever the measure mode, so the view fills
        // the space its parent offers.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 100 by 40 view with no padding gives a border of (0, 0, 100, 40) and an inner
        // rectangle of (1, 1, 99, 39).
        this.borderRect = new RectF();
        this.borderRect.left = (float)this.getPaddingLeft();
        this.borderRect.right = (float)(w - this.getPaddingRight());
        this.borderRect.top = (float)this.getPaddingTop();
        this.borderRect.bottom = (float)(h - this.getPaddingBottom());
        this.updateInnerRect();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        this.invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        this.invalidate();
    }
}
