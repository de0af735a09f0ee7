/*
 * Builds the Path geometry of one brush stroke. start clears the direction, paths and extent and
 * records the first point; drawTo adds the absolute movement to the extent, fixes the stroke
 * direction once that total exceeds 5, and only then appends a segment from the previous point;
 * drawAt adds a segment at a single point. addSegment creates the paths lazily on first use, then
 * extends them by tool type: five parallel curves for the square brush, random circles for the
 * spray brushes, and a single smoothed curve otherwise.
 */
package app.tools;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class PathBrush implements Brush {

    /**
     * Holds Path objects; the list is replaced through setPaths, never added to.
     */
    private List paths = CollectionsKt.emptyList();
    private PointF lastPoint;

    /**
     * Sum of absolute x and y movement since start, not a bounding box: going (0,0) to (3,0) and
     * back gives x = 6.
     */
    private PointF extent = new PointF(0,0);
    /**
     * null until the direction is fixed; true means horizontal.
     */
    private Boolean horizontal = null;

    @Override
    public boolean hasMinimumSize() {
        // Strictly greater than 5 on either axis: extent (5, 2) is too small, (5.5, 0) is enough.
        return 5.0f < Math.max(getExtent().x, getExtent().y);
    }

    @Override
    public void start(PointF coordinate, ToolType toolType) {
        horizontal = null;
        setPaths(CollectionsKt.emptyList());
        lastPoint = new PointF(coordinate.x, coordinate.y);
        getExtent().set(0, 0);
    }

    @Override
    public void drawAt(PointF coordinate, ToolType toolType, Paint paint) {
        // Before a direction is fixed this assumes horizontal; start and end are the same point,
        // so curve segments collapse onto it.
        addSegment(toolType, coordinate, horizontal != null ? horizontal : true, coordinate, paint);
    }

    @Override
    public void drawTo(PointF coordinate, ToolType toolType, Paint paint) {
        PointF last = lastPoint;
        // Without an earlier start there is no previous point, and the call does nothing.
        if (last == null) return;

        getExtent().set(
                getExtent().x + Math.abs(coordinate.x - last.x),
                getExtent().y + Math.abs(coordinate.y - last.y)
        );

        // The stroke direction is decided once enough movement has accumulated.
        if (horizontal == null && hasMinimumSize()) {
            // Ties go horizontal, so extent (6, 6) gives a horizontal stroke.
            horizontal = getExtent().x >= getExtent().y;
        }

        Boolean isHorizontal = horizontal;
        // Movement before the direction is fixed only grows the extent; the first segment starts
        // from the latest point, not the start point.
        if (isHorizontal != null) {
            addSegment(toolType, last, isHorizontal, coordinate, paint);
        }
        last.set(coordinate.x, coordinate.y);
        lastPoint = new PointF(coordinate.x, coordinate.y);
    }

    private void addSegment(ToolType toolType, PointF start, boolean isHorizontal, PointF end, Paint paint) {
        // The first segment after start creates the paths at its start point.
        if (getPaths().isEmpty()) {
            initPaths(toolType, start, isHorizontal);
        }

        if (toolType instanceof ToolType.BrushTool.SquareBrush) {
            // Each of the parallel paths is shifted across the stroke direction.
            int index = 0;
            for (Object item : getPaths()) {
                int next = index + 1;
                if (index < 0) CollectionsKt.throwIndexOverflow();
                Path path = (Path) item;
                // Indices 0 to 4 give offsets -20, -10, 0, 10 and 20, matching the starting
                // offsets in initPaths.
                int width = index * 10 - 20;
                if (isHorizontal) {
                    // A horizontal stroke shifts each curve in y, stacking the five lines above
                    // and below the path.
                    path.quadTo(start.x, start.y + width, (start.x + end.x) / 2, ((start.y + end.y) / 2) + width);
                } else {
                    path.quadTo(start.x + width, start.y, (start.x + end.x) / 2 + width, (start.y + end.y) / 2);
                }
                index = next;
            }
        } else if (toolType instanceof ToolType.BrushTool.SmallSprayBrush) {
            // The spray brushes ignore the start point and scatter around the new point only.
            addDashes(end, paint);
        } else if (toolType instanceof ToolType.BrushTool.BigSprayBrush) {
            addDots(end, paint);
        } else if (toolType instanceof ToolType.BrushTool.ImageBrush) {
            addQuadSegment(start, end);
        } else {
            for (Path path : (Iterable<Path>) getPaths()) {
                // The control point is the previous point and the end is the midpoint: start
                // (0,0), end (10,4) curves to (5,2), which smooths corners between moves.
                path.quadTo(start.x, start.y, ((start.x + end.x) / 2), ((start.y + end.y) / 2));
            }
        }
    }

    private void addQuadSegment(PointF start, PointF end) {
        if (getPaths().isEmpty()) {
            Path path = new Path();
            path.moveTo(start.x, start.y);
            setPaths(CollectionsKt.listOf(path));
        }
        Path current = (Path) CollectionsKt.last(getPaths());
        current.quadTo(start.x, start.y,
                (start.x + end.x) / 2f,
                (start.y + end.y) / 2f);
    }

    private void initPaths(ToolType toolType, PointF start, boolean isHorizontal) {
        List newPaths;
        // Five starting points 10 apart across the stroke direction, centered on the start point.
        if (toolType instanceof ToolType.BrushTool.SquareBrush) {
            if (isHorizontal) {
                Path path1 = new Path(); path1.moveTo(start.x, start.y - 20);
                Path path2 = new Path(); path2.moveTo(start.x, start.y - 10);
                Path path3 = new Path(); path3.moveTo(start.x, start.y);
                Path path4 = new Path(); path4.moveTo(start.x, start.y + 10);
                Path path5 = new Path(); path5.moveTo(start.x, start.y + 20);
                newPaths = CollectionsKt.listOf(new Path[]{path1, path2, path3, path4, path5});
            } else {
                Path path1 = new Path(); path1.moveTo(start.x - 20, start.y);
                Path path2 = new Path(); path2.moveTo(start.x - 10, start.y);
                Path path3 = new Path(); path3.moveTo(start.x, start.y);
                Path path4 = new Path(); path4.moveTo(start.x + 10, start.y);
                Path path5 = new Path(); path5.moveTo(start.x + 20, start.y);
                newPaths = CollectionsKt.listOf(new Path[]{path1, path2, path3, path4, path5});
            }
        } else if (toolType instanceof ToolType.BrushTool.ImageBrush) {
            Path path = new Path(); path.moveTo(start.x, start.y);
            newPaths = CollectionsKt.listOf(path);
        } else {
            Path path = new Path(); path.moveTo(start.x, start.y);
            newPaths = CollectionsKt.listOf(path);
        }
        setPaths(newPaths);
    }

    // Scatters small circles randomly around the point.
    private void addDashes(PointF start, Paint paint) {
        // Stroke widths below 1 truncate to 0, and Random.nextInt(0) throws, so the width must be
        // at least 1.
        int width = (int) paint.getStrokeWidth();
        for (Object pathObj : getPaths()) {
            Path path = (Path) pathObj;
            // Adds width + 1 circles of radius 2 to each path per call.
            for (int i = 0; i <= width; i++) {
                int offset = width / 2;
                // Offsets fall in [-width/2, width - 1 - width/2]: width 10 gives -5 to 4.
                path.addCircle(
                        start.x + (Random.Default.nextInt(width) - offset),
                        start.y + (Random.Default.nextInt(width) - offset),
                        2,
                        Path.Direction.CCW
                );
            }
        }
    }

    // Scatters larger circles randomly around the point.
    private void addDots(PointF start, Paint paint) {
        float radius = 5.0f;
        // As with the dashes, a truncated width of 0 makes nextInt(0) throw.
        int width = (int) paint.getStrokeWidth();
        for (Object pathObj : getPaths()) {
            Path path = (Path) pathObj;
            for (int i = 0; i <= width; i++) {
                // Offsets fall in [-width, width - 1]: width 10 gives -10 to 9, with width + 1
                // circles of radius 5 per path.
                path.addCircle(
                        start.x + (Random.Default.nextInt(width * 2) - width),
                        start.y + (Random.Default.nextInt(width * 2) - width),
                        radius,
                        Path.Direction.CCW
                );
            }
        }
    }

    public List<Path> getPaths() {
        return paths;
    }

    /**
     * Stores the given list as is; a later start replaces it with an empty list.
     */
    public void setPaths(List<Path> list) {
        paths = list;
    }

    public PointF getExtent() {
        return extent;
    }
}
