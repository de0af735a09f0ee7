/*
 * Stroke builder contract: start resets at a point, drawAt and drawTo add geometry to the Path
 * list, which getPaths exposes.
 */
package app.tools;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Path;

import java.util.List;

public interface Brush {
    void start(PointF coordinate, ToolType toolType);
    void drawAt(PointF coordinate, ToolType toolType, Paint paint);
    void drawTo(PointF coordinate, ToolType toolType, Paint paint);
    boolean hasMinimumSize();
    List<Path> getPaths();
    void setPaths(List<Path> list);
}
