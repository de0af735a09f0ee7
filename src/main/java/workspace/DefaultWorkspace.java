/*
 * Bounds a drawing to one bitmap's size, reading width and height from the bitmap on every call.
 */
package workspace;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** The workspace of one bitmap: 0..width by 0..height. */
public final class DefaultWorkspace implements Workspace {
    private final Bitmap bitmap;

    public DefaultWorkspace(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Half-open test: a 20-wide bitmap accepts x = 19.9 but rejects x = 20, and any negative
     * coordinate is out.
     */
    @Override
    public boolean contains(PointF point) {
        return point.x >= 0 && point.y >= 0 && point.x < getWidth() && point.y < getHeight();
    }
}
