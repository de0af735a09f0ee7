/*
 * Hook that adjusts a Paint for a given tool at a touch point.
 */
package app.tools;

import android.graphics.Paint;
import android.graphics.PointF;

public interface ToolPainter {
    void applyToPaint(ToolType tool, Paint paint, PointF point);
}
