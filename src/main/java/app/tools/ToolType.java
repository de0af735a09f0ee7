/*
 * Describes drawing tools as sets of paint settings. Every tool has a mutable alpha and width and
 * a fixed base width. BrushTool adds a mask filter, stroke cap, transfer mode and style for
 * freehand brushes, while StrokeTool holds a cap and style for line, rectangle and oval shapes.
 * The fixed brushes are single shared instances, but image brushes and shape tools are created per
 * use. Both base classes have a bitmask constructor in which set bits replace the passed arguments
 * with defaults.
 */
package app.tools;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ToolType {
    int getAlpha();
    void setAlpha(int alpha);

    /**
     * Only alpha and width have setters; the base width stays as constructed.
     */
    float getBaseWidth();

    float getWidth();
    void setWidth(float width);

    public abstract static class BrushTool implements ToolType {
        /**
         * Alpha and width change through the setters, and the other fields are fixed at
         * construction. setAlpha stores any int without clamping it to 0..255.
         */
        private int alpha;
        private final float baseWidth;
        private float width;


        /**
         * The mask filter and transfer mode may be null for a given brush, and the getters return
         * that null as is.
         */
        private final MaskFilter maskFilter;
        private final Paint.Cap strokeCap;
        private final PorterDuffXfermode xfermode;
        private final Paint.Style style;

        @Override
        public int getAlpha() {
            return alpha;
        }
        @Override
        public void setAlpha(int value) {
            alpha = value;
        }
        @Override
        public float getBaseWidth() {
            return baseWidth;
        }
        @Override
        public void setWidth(float value) {
            width = value;
        }
        @Override
        public float getWidth() {
            return width;
        }
        public final MaskFilter getMaskFilter() {
            return maskFilter;
        }
        public final PorterDuffXfermode getXfermode() {
            return xfermode;
        }
        public final Paint.Cap getStrokeCap() {
            return strokeCap;
        }
        public final Paint.Style getStyle() {
            return style;
        }

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public BrushTool(MaskFilter maskFilter, Paint.Cap strokeCap, float width, float baseWidth, int alpha, PorterDuffXfermode xfermode, Paint.Style style, DefaultConstructorMarker marker) {
            this(maskFilter, strokeCap, width, baseWidth, alpha, xfermode, style);
        }

        private BrushTool(MaskFilter maskFilter, Paint.Cap strokeCap, float width, float baseWidth, int alpha, PorterDuffXfermode xfermode, Paint.Style style) {
            this.maskFilter = maskFilter;
            this.strokeCap = strokeCap;
            this.width = width;
            this.baseWidth = baseWidth;
            this.alpha = alpha;
            this.xfermode = xfermode;
            this.style = style;
        }

        // Bit 64 of the mask falls back to the STROKE style
        public BrushTool(MaskFilter maskFilter, Paint.Cap strokeCap, float width, float baseWidth, int alpha, PorterDuffXfermode xfermode, Paint.Style style, int defaultMask, DefaultConstructorMarker defaults) {
            // When bit 64 is clear the passed style is kept, even if it is null. No other bit of
            // the mask has any effect.
            this(maskFilter, strokeCap, width, baseWidth, alpha, xfermode, (defaultMask & 64) != 0 ? android.graphics.Paint.Style.STROKE : style, null);
        }

        /**
         * Unlike the singleton brushes, each ImageBrush is its own object with its own alpha and
         * width. resId names the drawable that BitmapShaderPainter tiles as the stroke texture.
         */
        public static final class ImageBrush extends BrushTool {
            private final int resId;

            public final int getResId() {
                return resId;
            }

            public ImageBrush(int resId) {
                super(
                        null,
                        Paint.Cap.ROUND,
                        20f,
                        100f,
                        225,
                        new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER),
                        Paint.Style.STROKE,
                        null
                );
                this.resId = resId;
            }
        }

        public static final class SmallSprayBrush extends BrushTool {
            /**
             * This and the other INSTANCE singletons are shared, so calling setAlpha or setWidth
             * on one changes the value for every holder of INSTANCE.
             */
            public static final SmallSprayBrush INSTANCE = new SmallSprayBrush();

            private SmallSprayBrush() {
                // Uses the constructor without a mask, so FILL is applied exactly as given.
                super(
                        null,
                        Paint.Cap.ROUND,
                        25f,
                        50f,
                        190,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        Paint.Style.FILL,
                        null
                );
            }
        }

        public static final class EraserBrush extends BrushTool {
            public static final EraserBrush INSTANCE = new EraserBrush();

            private EraserBrush() {
                // The style is null here, but mask bit 64 turns it into STROKE. CLEAR at alpha 255
                // removes pixels under the stroke instead of painting them.
                super(
                        null,
                        Paint.Cap.BUTT,
                        25f,
                        500f,
                        255,
                        new PorterDuffXfermode(PorterDuff.Mode.CLEAR),
                        null,
                        64,
                        null
                );
            }
        }


        public static final class InnerBlurBrush extends BrushTool {
            public static final InnerBlurBrush INSTANCE = new InnerBlurBrush();

            private InnerBlurBrush() {
                // An INNER blur of radius 10 keeps the softening inside the stroke's edge. It
                // pairs DARKEN and alpha 230 with a narrow 2 px starting width.
                super(
                        new BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER),
                        Paint.Cap.ROUND,
                        2f,
                        10f,
                        230,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        null,
                        64,
                        null
                );
            }
        }

        public static final class FinePenBrush extends BrushTool {
            public static final FinePenBrush INSTANCE = new FinePenBrush();

            private FinePenBrush() {
                // No transfer mode is given, so getXfermode returns null for this pen; mask bit 64
                // again sets the style to STROKE.
                super(
                        null,
                        Paint.Cap.ROUND,
                        5f,
                        100f,
                        255,
                        null,
                        null,
                        64,
                        null
                );
            }
        }

        public static final class ButtBrush extends BrushTool {
            public static final ButtBrush INSTANCE = new ButtBrush();

            private ButtBrush() {
                // BUTT caps end the stroke flat at its endpoints, without the extension that round
                // or square caps add.
                super(
                        null,
                        Paint.Cap.BUTT,
                        20f,
                        400f,
                        255,
                        null,
                        null,
                        64,
                        null
                );
            }
        }

        public static final class FaintBrush extends BrushTool {
            public static final FaintBrush INSTANCE = new FaintBrush();

            private FaintBrush() {
                // Alpha 60 out of 255 makes this the most transparent of the brushes here.
                super(
                        null,
                        Paint.Cap.ROUND,
                        10f,
                        200f,
                        60,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        null,
                        64,
                        null
                );
            }
        }

        public static final class SquareBrush extends BrushTool {
            public static final SquareBrush INSTANCE = new SquareBrush();

            private SquareBrush() {
                // SQUARE caps extend each end by half the width, so a short tap leaves a square
                // dot.
                super(
                        null,
                        Paint.Cap.SQUARE,
                        2f,
                        30f,
                        220,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        null,
                        64,
                        null
                );
            }
        }

        public static final class SoftBrush extends BrushTool {
            public static final SoftBrush INSTANCE = new SoftBrush();

            private SoftBrush() {
                super(
                        new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL),
                        Paint.Cap.ROUND,
                        20f,
                        200f,
                        190,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        null,
                        64,
                        null
                );
            }
        }

        public static final class SoftBlurBrush extends BrushTool {
            public static final SoftBlurBrush INSTANCE = new SoftBlurBrush();

            private SoftBlurBrush() {
                // Doubles SoftBrush's blur radius to 20 and pairs it with width 25, base width 500
                // and alpha 150, for a wider and lighter stroke.
                super(
                        new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL),
                        Paint.Cap.ROUND,
                        25f,
                        500f,
                        150,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        null,
                        64,
                        null
                );
            }
        }

        /**
         * Same values as SmallSprayBrush but a separate type, so instanceof and equality still tell
         * them apart.
         */
        public static final class BigSprayBrush extends BrushTool {
            public static final BigSprayBrush INSTANCE = new BigSprayBrush();

            private BigSprayBrush() {
                super(
                        null,
                        Paint.Cap.ROUND,
                        25f,
                        50f,
                        190,
                        new PorterDuffXfermode(PorterDuff.Mode.DARKEN),
                        Paint.Style.FILL,
                        null
                );
            }
        }
    }

    public abstract static class StrokeTool  implements ToolType {
        private int alpha;
        private final float baseWidth;
        private float width;

        /**
         * strokeCap has no setter, so it keeps the value chosen at construction.
         */
        private Paint.Cap strokeCap;
        private final Paint.Style style;

        @Override
        public int getAlpha() {
            return alpha;
        }
        @Override
        public void setAlpha(int value) {
            alpha = value;
        }
        @Override
        public float getBaseWidth() {
            return baseWidth;
        }
        @Override
        public void setWidth(float value) {
            width = value;
        }
        @Override
        public float getWidth() {
            return width;
        }
        public final Paint.Cap getStrokeCap() {
            return strokeCap;
        }
        public final Paint.Style getStyle() {
            return style;
        }

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public StrokeTool(Paint.Cap strokeCap, float width, float baseWidth, int alpha, Paint.Style style, DefaultConstructorMarker marker) {
            this(strokeCap, width, baseWidth, alpha, style);
        }

        private StrokeTool(Paint.Cap strokeCap, float width, float baseWidth, int alpha, Paint.Style style) {
            this.strokeCap = strokeCap;
            this.width = width;
            this.baseWidth = baseWidth;
            this.alpha = alpha;
            this.style = style;
        }

        // Bits 1, 2, 4 and 8 of the mask fall back to the default cap, width, base width and alpha
        public StrokeTool(Paint.Cap strokeCap, float width, float baseWidth, int alpha, Paint.Style style, int defaultMask, DefaultConstructorMarker defaults) {
            // Style has no default bit and is always passed through. For example, mask 15
            // (1+2+4+8) replaces all four values, giving a SQUARE cap, width 40, base width 200
            // and alpha 255.
            this(
                    (defaultMask & 1) != 0 ? Paint.Cap.SQUARE : strokeCap,
                    (defaultMask & 2) != 0 ? 40f : width,
                    (defaultMask & 4) != 0 ? 200f : baseWidth,
                    (defaultMask & 8) != 0 ? 255 : alpha,
                    style,
                    null
            );
        }

        public static final class RectangleTool extends StrokeTool {
            /**
             * Mask 15 discards every placeholder, so a rectangle gets SQUARE caps, width 40, base
             * width 200 and alpha 255, with only the style chosen by the caller.
             */
            public RectangleTool(Paint.Style style) {
                super(
                        null,
                        0f,
                        0f,
                        0,
                        style,
                        15,
                        null
                );
            }
        }

        public static final class LineTool extends StrokeTool {
            /**
             * Mask 14 (2+4+8) leaves bit 1 clear, so the caller's cap is kept. Width, base width
             * and alpha become 40, 200 and 255, and the style is fixed to STROKE.
             */
            public LineTool(Paint.Cap strokeCap) {
                super(
                    strokeCap,
                    0f,
                    0f,
                    0,
                    Paint.Style.STROKE,
                    14,
                    null
            );
            }
        }

        public static final class OvalTool extends StrokeTool {
            /**
             * Uses the same mask 14 as LineTool, but the cap is fixed to ROUND and the caller
             * picks the style.
             */
            public OvalTool(Paint.Style style) {
                super(
                        Paint.Cap.ROUND,
                        0f,
                        0f,
                        0,
                        style,
                        14,
                        null
                );

            }
        }

    }


}
