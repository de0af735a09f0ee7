/*
 * Runs CommandHistory against a real LayerStack and a listener that copies the undo and redo flags
 * from every callback, so the fields hold the latest notification. Each test executes commands,
 * checks layers or pixels, then undoes or redoes and checks again.
 */
package app.draw.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import app.layers.LayerStack;

import layers.AddLayerCommand;
import layers.DeleteLayerCommand;
import layers.FillLayerCommand;
import layers.MoveLayerCommand;
import layers.SwitchLayerCommand;
import layers.ToggleVisibilityCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The command history over a layer stack, joined as the paint screen joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommandHistoryTest {
    private LayerStack layers;
    private CommandHistory history;
    /**
     * canUndo and canRedo mirror the flags from whichever listener callback fired last.
     */
    private boolean canUndo;
    private boolean canRedo;
    /**
     * The last bitmap passed to onBitmapChanged; null until that callback runs.
     */
    private Bitmap shown;

    @Before
    public void setUp() {
        // One 20 by 20 transparent bitmap seeds both the history's previous bitmap and the base
        // layer, which is why undone pixels read back as transparent.
        Bitmap base = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        history = new CommandHistory(new CommandListener() {
            @Override public void onBitmapChanged(Bitmap bitmap, boolean u, boolean r) { shown = bitmap; canUndo = u; canRedo = r; }
            @Override public void onLayersChanged(LayerStack stack, boolean u, boolean r) { canUndo = u; canRedo = r; }
            @Override public void onStackChanged(boolean u, boolean r) { canUndo = u; canRedo = r; }
        });
        history.setPreviousBitmap(base);
        layers = new LayerStack(20, 20);
        layers.resetWithBitmap(base);
        history.setLayerManager(layers);
    }

    /**
     * Wraps a flood fill seeded at (x, y), painted with the given colour, as a layer command.
     */
    private static FillLayerCommand fill(int x, int y, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return new FillLayerCommand(new FloodFillCommand(new Point(x, y), paint));
    }

    @Test
    public void undoTakesBackTheLastCommandAndRedoReappliesIt() {
        // Adding to the one-layer base gives two layers; the first execute allows undo and leaves
        // nothing to redo.
        history.execute(new AddLayerCommand());
        assertEquals(2, layers.getLayerCount());
        assertTrue(canUndo);
        assertFalse(canRedo);

        history.undo();
        assertEquals(1, layers.getLayerCount());
        assertFalse(canUndo);
        assertTrue(canRedo);

        history.redo();
        assertEquals(2, layers.getLayerCount());
    }

    @Test
    public void deleteAndHideALayerAreUndoable() {
        history.execute(new AddLayerCommand());
        // The added layer sits at index 0, above the base.
        String top = layers.getLayers().get(0).getLayerId();

        history.execute(new ToggleVisibilityCommand(top));
        assertFalse(layers.getLayers().get(0).isVisible());
        history.undo();
        assertTrue(layers.getLayers().get(0).isVisible());

        history.execute(new DeleteLayerCommand(top));
        assertEquals(1, layers.getLayerCount());
        history.undo();
        assertEquals(2, layers.getLayerCount());
        // Undoing the delete restores the layer at its old index with the same id.
        assertEquals(top, layers.getLayers().get(0).getLayerId());
    }

    @Test
    public void selectAndReorderALayer() {
        String bottom = layers.getLayers().get(0).getLayerId();
        history.execute(new AddLayerCommand());
        String top = layers.getLayers().get(0).getLayerId();

        history.execute(new SwitchLayerCommand(bottom));
        // Switching to the base makes index 1 active; undo hands the active flag back to the added
        // layer.
        assertTrue(layers.getLayers().get(1).isActive());
        history.undo();
        assertTrue(layers.getLayers().get(0).isActive());

        // Moving from position 0 to 1 puts the added layer's id at index 1.
        history.execute(new MoveLayerCommand(0, 1, top));
        assertEquals(top, layers.getLayers().get(1).getLayerId());
        history.undo();
        assertEquals(top, layers.getLayers().get(0).getLayerId());
    }

    @Test
    public void fillChangesOnlyTheEnclosedRegion() {
        Bitmap active = layers.getActiveBitmap();
        assertNotNull(active);
        // A vertical wall at x = 10 splits the layer into two regions.
        for (int y = 0; y < 20; y++) active.setPixel(10, y, Color.BLACK);

        // Seeded at (2, 2), left of the wall, the fill reaches the corner (0, 19) but stops at the
        // black column, leaving x = 15 transparent.
        history.execute(fill(2, 2, Color.RED));

        Bitmap filled = layers.getActiveBitmap();
        assertEquals(Color.RED, filled.getPixel(0, 19));
        assertEquals(Color.BLACK, filled.getPixel(10, 5));
        assertEquals(Color.TRANSPARENT, filled.getPixel(15, 5));
        history.undo();
        assertEquals(Color.TRANSPARENT, layers.getActiveBitmap().getPixel(0, 19));
    }

    @Test
    public void aBitmapCommandIsDrawnOnceAndCanBeUndoneAndRedone() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // A red rectangle from (0, 0) to (10, 10) covers (5, 5); its pixels are read from shown.
        history.execute(new RectCommand(paint, new PointF(0, 0), new PointF(10, 10)));
        assertEquals(Color.RED, shown.getPixel(5, 5));
        history.undo();
        assertEquals(Color.TRANSPARENT, shown.getPixel(5, 5));
        history.redo();
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void removingALayerLeavesTheRightLayerActive() {
        history.execute(new AddLayerCommand());
        history.execute(new AddLayerCommand());
        // With three layers the base is at index 2; selecting it and deleting index 0 must leave
        // the base active.
        String bottom = layers.getLayers().get(2).getLayerId();
        history.execute(new SwitchLayerCommand(bottom));
        history.execute(new DeleteLayerCommand(layers.getLayers().get(0).getLayerId()));
        assertEquals(bottom, layers.getActiveLayer().getLayerId());

        // Deleting the active layer hands its place to the layer now there.
        String top = layers.getLayers().get(0).getLayerId();
        history.execute(new SwitchLayerCommand(top));
        // Two layers remain, the added one at index 0 and the base at 1; deleting index 0 while it
        // is active must make the base active.
        history.execute(new DeleteLayerCommand(top));
        assertEquals(bottom, layers.getActiveLayer().getLayerId());
    }
}
