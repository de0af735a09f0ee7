/*
 * The selected colour lives only in the hsv array. onSizeChanged splits the padded area into a hue
 * bar at the right and a square filling the rest, less a gap. onDraw rebuilds both gradients from
 * the current hue and places the markers. A touch picks a region when it goes down, and each move
 * then writes hue, or saturation and value, back into hsv, redraws and notifies the listener.
 */
package com.evrevia.sgraffito.components.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a saturation/value square beside a hue bar. Touching either changes the colour
 * and reports it to the listener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /** Width of the hue bar and the gap before it, in dp. */
    private static final float HUE_BAR_DP = 24f;
    private static final float GAP_DP = 8f;

    /**
     * Hue is 0 to 360, saturation and value are 0 to 1; the start (0, 0, 1) is white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF squareRect = new RectF();
    private final RectF hueRect = new RectF();
    private OnColorChangedListener listener;
    private boolean trackingHue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /** Shows the colour; with callback set the listener hears of it too. */
    public void setColor(int color, boolean callback) {
        // Alpha is lost in the conversion, so getColor afterwards returns an opaque colour.
        Color.colorToHSV(color, hsv);
        invalidate();
        // The listener gets the colour as passed, alpha included, not the value of getColor.
        if (callback && listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float density = getResources().getDisplayMetrics().density;
        float hueWidth = HUE_BAR_DP * density;
        float right = w - getPaddingRight();
        // For example, at density 2 with w 400 and no padding, the bar spans x 352 to 400 and the
        // square ends at 336.
        hueRect.set(right - hueWidth, getPaddingTop(), right, h - getPaddingBottom());
        squareRect.set(getPaddingLeft(), getPaddingTop(), hueRect.left - GAP_DP * density, h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square is empty when the view is narrower than its padding plus the bar and gap.
        if (squareRect.width() <= 0 || squareRect.height() <= 0) {
            return;
        }
        int pureHue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, squareRect.top, 0, squareRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(squareRect.left, 0, squareRect.right, 0, Color.WHITE, pureHue, Shader.TileMode.CLAMP);
        // Multiplying the vertical white-to-black gradient by the horizontal white-to-hue gradient
        // puts white at top left, the pure hue at top right and black along the bottom.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(squareRect, paint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops from 360 down to 0 in 60 degree steps, so red is at both ends and hue
            // falls downward, matching the marker mapping below.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        paint.setShader(null);

        // Saturation runs left to right and value runs top to bottom, inverted, so full value sits
        // at the top.
        float x = squareRect.left + hsv[1] * squareRect.width();
        float y = squareRect.top + (1f - hsv[2]) * squareRect.height();
        // The radius is four stroke widths, 8 dp with the 2 dp stroke.
        canvas.drawCircle(x, y, markerPaint.getStrokeWidth() * 4, markerPaint);
        float hueY = hueRect.top + (1f - hsv[0] / 360f) * hueRect.height();
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The region is fixed for the whole gesture, so a drag that starts in the square
                // keeps setting saturation and value even over the bar; the gap counts as square.
                trackingHue = x >= hueRect.left;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            default:
                // Cancel and multi-pointer actions leave the colour unchanged.
                return super.onTouchEvent(event);
        }
        if (trackingHue) {
            // The top edge gives fraction 0, so hue 360, and the bottom gives hue 0; both are red.
            hsv[0] = 360f * (1f - fraction(y, hueRect.top, hueRect.height()));
        } else {
            hsv[1] = fraction(x, squareRect.left, squareRect.width());
            hsv[2] = 1f - fraction(y, squareRect.top, squareRect.height());
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    /**
     * Clamps to 0 to 1, so touches outside the region pin to its edge; for example, position 150
     * from start 100 over length 200 gives 0.25, and a zero length returns 0 instead of dividing.
     */
    private static float fraction(float position, float start, float length) {
        if (length <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (position - start) / length));
    }
}
