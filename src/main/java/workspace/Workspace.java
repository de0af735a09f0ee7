package workspace;

import android.graphics.PointF;

/** The drawing's bounds, in bitmap coordinates. */
public interface Workspace {
    int getWidth();

    int getHeight();

    /**
     * The point uses the same bitmap coordinates as width and height.
     */
    boolean contains(PointF point);
}
