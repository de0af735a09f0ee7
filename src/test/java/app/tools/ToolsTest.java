/*
 * Drives the drawing tools directly against a 100 by 100 layer stack and reads the result back as
 * pixels. setUp builds fresh fixtures for each test: a CommandHistory linked to a LayerStack, a
 * DefaultWorkspace and a Perspective, all on one base bitmap. Each tool gets these shared objects
 * plus callbacks that do nothing. Some tests feed touches through a DrawingSurface, and others
 * call onDown, onMove and onUp with canvas points. The perspective test traces a zoom and pan
 * through mapToCanvas, and the pinch test checks how a finger lifted and put down again changes
 * the zoom.
 */
package app.tools;

import com.evrevia.sgraffito.components.draw.DrawingSurface;
import com.evrevia.sgraffito.components.picker.ColorPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import app.draw.command.CommandHistory;
import app.draw.command.CommandListener;
import app.layers.LayerStack;
import app.screens.PaintPanelsTest;

import canvas.Perspective;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import workspace.DefaultWorkspace;

/** The touch tools on a layer stack, built as the paint screen builds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    /**
     * The layer stack is rebuilt for each test, and its active bitmap is what every pixel
     * assertion reads.
     */
    private LayerStack layers;
    private CommandHistory history;
    private DefaultWorkspace workspace;
    /**
     * Perspective is shared with the tools, so zoom and pan changes made by a tool show up here.
     */
    private Perspective perspective;

    @Before
    public void setUp() {
        // Every size in the fixture is 100 by 100, matching this bitmap.
        Bitmap base = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The listener callbacks do nothing, because the tests read the bitmaps directly instead
        // of waiting for change notices.
        history = new CommandHistory(new CommandListener() {
            @Override public void onBitmapChanged(Bitmap bitmap, boolean u, boolean r) {}
            @Override public void onLayersChanged(LayerStack stack, boolean u, boolean r) {}
            @Override public void onStackChanged(boolean u, boolean r) {}
        });
        // The history receives the base bitmap and then the layer stack that was reset with it, so
        // the history and the layers start from the same pixels.
        history.setPreviousBitmap(base);
        layers = new LayerStack(100, 100);
        layers.resetWithBitmap(base);
        history.setLayerManager(layers);
        workspace = new DefaultWorkspace(base);
        // With the view rect covering the whole bitmap, screen and canvas points match until a
        // zoom or pan; the perspective test shows 70 mapping to 70 after reset.
        perspective = new Perspective(100, 100, new Rect(0, 0, 100, 100));
    }

    /**
     * Builds a one-pointer ACTION_MOVE at (x, y) with down and event time both set to now and meta
     * state 0.
     */
    private static MotionEvent move(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** A horizontal finger stroke on the drawing surface, as the paint screen receives it. */
    private void stroke(DrawingSurface surface, float y) {
        // Sends a down at x = 10, nine moves from x = 10 to 90 in steps of 10, then an up at 90,
        // so the line passes through (50, y).
        surface.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, y));
        for (int x = 10; x <= 90; x += 10) surface.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y));
        surface.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 90, y));
    }

    private BrushTool brush() {
        // The three callbacks return Unit.INSTANCE because they implement Kotlin function types.
        BrushTool tool = new BrushTool(workspace, history, perspective, new PathBrush(),
                new BitmapShaderPainter(RuntimeEnvironment.getApplication()),
                () -> Unit.INSTANCE, (zoom, rotation) -> Unit.INSTANCE, () -> Unit.INSTANCE);
        tool.setColor(Color.BLUE);
        // A width of 10 around y = 50 covers the pixel at (50, 50) that the first test checks.
        tool.setStrokeWidth(10f);
        return tool;
    }

    @Test
    public void brushStrokePaintsTheActiveLayerAndTheEraserClearsIt() {
        BrushTool tool = brush();
        DrawingSurface surface = new DrawingSurface(RuntimeEnvironment.getApplication());
        // The surface is laid out at 100 by 100 so that touch points land on matching bitmap
        // pixels.
        surface.layout(0, 0, 100, 100);
        surface.initialize(layers.getActiveBitmap(), perspective, tool, () -> true);
        stroke(surface, 50);
        // Any nonzero alpha at (50, 50) shows that the blue stroke reached the active layer.
        assertNotEquals(0, Color.alpha(layers.getActiveBitmap().getPixel(50, 50)));

        tool.setToolType(ToolType.BrushTool.EraserBrush.INSTANCE);
        // At width 30 the eraser pass over the same line covers the whole width-10 stroke, so (50,
        // 50) ends fully transparent.
        tool.setStrokeWidth(30f);
        stroke(surface, 50);
        assertEquals(0, Color.alpha(layers.getActiveBitmap().getPixel(50, 50)));
    }

    @Test
    public void rectangleLandsOnTheLayer() {
        ShapeTool tool = new ShapeTool(workspace, history, perspective, () -> Unit.INSTANCE,
                (zoom, rotation) -> Unit.INSTANCE, () -> Unit.INSTANCE);
        tool.setToolType(new ToolType.StrokeTool.RectangleTool(Paint.Style.FILL_AND_STROKE));
        tool.setColor(Color.RED);
        // A drag from (20, 20) to (60, 60) defines the rectangle. The move also needs a
        // MotionEvent, which carries the same point.
        tool.onDown(new PointF(20, 20));
        tool.onMove(new PointF(60, 60), move(60, 60));
        tool.onUp(new PointF(60, 60));
        // (40, 40) lies inside the filled rectangle and must be exactly red; (80, 80) lies outside
        // it and must stay transparent.
        assertEquals(Color.RED, layers.getActiveBitmap().getPixel(40, 40));
        assertEquals(0, Color.alpha(layers.getActiveBitmap().getPixel(80, 80)));
    }

    @Test
    public void textLandsOnTheLayer() {
        TextTool tool = new TextTool(perspective, workspace, history, () -> Unit.INSTANCE,
                () -> Unit.INSTANCE, (zoom, rotation) -> Unit.INSTANCE, () -> Unit.INSTANCE);
        tool.setColor(Color.BLACK);
        tool.setText("WWW");
        tool.onDown(new PointF(5, 60));
        tool.onUp(new PointF(5, 60));
        // Down and up only place the text; the test counts pixels after commit.
        tool.commit();
        int inked = 0;
        Bitmap layer = layers.getActiveBitmap();
        // Scans all 10,000 pixels and counts those with nonzero alpha; at least one must be inked.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) if (Color.alpha(layer.getPixel(x, y)) != 0) inked++;
        assertNotEquals(0, inked);
    }

    @Test
    public void pickingAColourReachesTheListener() {
        ColorPickerView picker = new ColorPickerView(RuntimeEnvironment.getApplication(), null);
        int[] picked = {0};
        picker.setOnColorChangedListener(color -> picked[0] = color);
        // Measures with unspecified specs before the fixed 300 by 200 layout.
        picker.measure(0, 0);
        picker.layout(0, 0, 300, 200);
        // Right of the square (in the gap before the hue bar), top: full saturation and value of red.
        float right = 300 - 24 * picker.getResources().getDisplayMetrics().density - 1;
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, right, 0));
        assertEquals(Color.RED, picked[0]);
    }

    @Test
    public void eyedropperReturnsTheColourUnderTheTouch() {
        layers.getActiveBitmap().setPixel(30, 40, Color.GREEN);
        int[] picked = {0};
        // The callback receives the colour boxed, so it is cast to Integer before it is stored.
        EyedropperTool tool = new EyedropperTool(workspace, perspective,
                color -> { picked[0] = (Integer) color; return Unit.INSTANCE; },
                () -> Unit.INSTANCE, (zoom, rotation) -> Unit.INSTANCE, () -> Unit.INSTANCE);
        tool.onDown(new PointF(30, 40));
        tool.onUp(new PointF(30, 40));
        // The paint screen renders the active layer through the tool.
        layers.renderWithOverlay(tool, layers.getActiveBitmap());
        // The picked colour is asserted only after the layer has been rendered through the tool.
        assertEquals(Color.GREEN, picked[0]);
    }

    @Test
    public void touchAfterZoomAndPanMapsThroughThePerspective() {
        perspective.scaleBy(2f);
        // Each screen point relates to the bitmap point by x = (screenX + 40) / 2 and y = (screenY
        // + 50) / 2.
        perspective.translateBy(10f, 0f);
        // Zoomed about the centre (50, 50): bitmap (x, y) shows at (2x - 50 + 10, 2y - 50).
        PointF mapped = perspective.mapToCanvas(new PointF(70, 50));
        // Screen (70, 50) maps back to (70 + 40) / 2 = 55 and (50 + 50) / 2 = 50.
        assertEquals(55f, mapped.x, 0.01f);
        assertEquals(50f, mapped.y, 0.01f);
        perspective.reset();
        assertEquals(70f, perspective.mapToCanvas(new PointF(70, 50)).x, 0.01f);
    }

    /** A move with one finger at y = 50 for each x. */
    private static MotionEvent fingers(float... xs) {
        // Each finger becomes an {x, 50} pair, and PaintPanelsTest.touch builds a multi-pointer
        // ACTION_MOVE from those pairs.
        float[][] points = new float[xs.length][];
        for (int i = 0; i < xs.length; i++) points[i] = new float[] {xs[i], 50};
        return PaintPanelsTest.touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, points);
    }

    @Test
    public void aFingerPutBackDuringAPinchStartsFromANewSpan() {
        BrushTool tool = brush();
        tool.onDown(new PointF(40, 50));
        // Fingers at 40 and 60 start the pinch with a span of 20.
        tool.onMove(new PointF(40, 50), fingers(40, 60));
        tool.onMove(new PointF(30, 50), fingers(30, 70));
        // The span grows from 20 to 40 between fingers at 30 and 70, which gives a zoom of 40 / 20
        // = 2.
        assertEquals(2f, perspective.getZoom(), 0.01f);
        // One finger lifts, then comes down again farther away.
        tool.onMove(new PointF(30, 50), fingers(30));
        tool.onMove(new PointF(30, 50), fingers(30, 90));
        // If the old span of 40 were kept, the new span of 60 would raise the zoom to 2 × 60 / 40
        // = 3. It stays at 2, so the span between 30 and 90 becomes the new starting point.
        assertEquals(2f, perspective.getZoom(), 0.01f);
    }
}
