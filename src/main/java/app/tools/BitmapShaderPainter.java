/*
 * Builds a textured paint for image brushes. For an ImageBrush tool it decodes the tool's drawable
 * resource, tiles it with a repeating BitmapShader scaled from the stroke width and centred on the
 * touch point, and tints it in the paint's colour. Other tools leave the paint unchanged.
 */
package app.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import kotlin.ranges.RangesKt;

public final class BitmapShaderPainter implements ToolPainter {
    private final Context context;

    public BitmapShaderPainter(Context context) {
        this.context = context;
    }

    @Override
    public void applyToPaint(ToolType tool, Paint paint, PointF coordinate) {
        if (tool instanceof ToolType.BrushTool.ImageBrush) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    ((ToolType.BrushTool.ImageBrush) tool).getResId());
            Matrix matrix = new Matrix();
            // Texture scale is the stroke width over 30, with a floor of 0.5: a 60 px stroke gives
            // 2.0, and a 9 px stroke gives 0.3, which is raised to 0.5.
            float scale = RangesKt.coerceAtLeast(paint.getStrokeWidth() / 30f, 0.5f);
            matrix.setScale(scale, scale);
            // Centre the scaled texture on the touch point
            matrix.postTranslate(
                    coordinate.x - (bitmap.getWidth() * scale / 2),
                    coordinate.y - (bitmap.getHeight() * scale / 2));
            Shader imageShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            imageShader.setLocalMatrix(matrix);
            paint.setShader(imageShader);
            // SRC_ATOP with the paint colour keeps the texture's alpha shape but paints it in the
            // current colour.
            paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_ATOP));
        }
    }
}
