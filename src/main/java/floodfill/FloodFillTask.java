/*
 * Fills, in place, the region of targetColor pixels joined to the seed with fillColor. It first
 * sets the bitmap, seed and colors through configure, then calls run. The fill copies all pixels
 * into an array, fills whole horizontal runs, and queues neighbours above and below. The array is
 * written back once at the end.
 */
package floodfill;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;

/**
 * Scan-line flood fill in place: every pixel of targetColor connected to the seed (4-way) becomes
 * fillColor.
 */
public final class FloodFillTask {
    private Bitmap bitmap;
    private Point seed;
    private int fillColor;
    private int targetColor;

    public void configure(Bitmap bitmap, Point seed, int fillColor, int targetColor) {
        this.bitmap = bitmap;
        this.seed = seed;
        this.fillColor = fillColor;
        this.targetColor = targetColor;
    }

    /** Runs onCanceled instead of filling when nothing would change. */
    public void run(Function0 onCanceled) {
        // Filling with the target color would change nothing.
        if (fillColor == targetColor) {
            onCanceled.invoke();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The pixel array is row-major with stride width, so (x, y) sits at y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayDeque<Point> queue = new ArrayDeque<>();
        queue.add(new Point(seed.x, seed.y));
        while (!queue.isEmpty()) {
            Point p = queue.poll();
            int row = p.y * width;
            // A point can be queued more than once, and also before its run is filled; any point
            // already filled is skipped here.
            if (pixels[row + p.x] != targetColor) continue;
            // The seed widens to the full run of target pixels, e.g. a row T T T X T seeded at x=1
            // spans x=0..2 and stops at the X.
            int left = p.x;
            while (left > 0 && pixels[row + left - 1] == targetColor) left--;
            int right = p.x;
            while (right < width - 1 && pixels[row + right + 1] == targetColor) right++;
            for (int x = left; x <= right; x++) {
                pixels[row + x] = fillColor;
                // Each pixel in the run queues the matching pixel directly above and below it, if
                // that pixel still holds the target color.
                if (p.y > 0 && pixels[row - width + x] == targetColor) queue.add(new Point(x, p.y - 1));
                if (p.y < height - 1 && pixels[row + width + x] == targetColor) queue.add(new Point(x, p.y + 1));
            }
        }
        // Nothing reaches the bitmap until the whole fill is done.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
