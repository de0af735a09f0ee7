/*
 * Exercises the scratch art screen, reached by selecting the Home tab, the second Home action and
 * then the first canvas preset. Touches go to one view and pixels are read from another, the
 * rendered artwork, so each check shows that strokes on the surface reach the artwork on display.
 * Touches, clicks, rendering and the save checks all reuse PaintScreenTest's static helpers.
 */
package app.screens;

import static app.screens.PaintScreenTest.item;
import static app.screens.PaintScreenTest.assertSaveFailed;
import static app.screens.PaintScreenTest.awaitStartedScreen;
import static app.screens.PaintScreenTest.blockWrites;
import static app.screens.PaintScreenTest.click;
import static app.screens.PaintScreenTest.host;
import static app.screens.PaintScreenTest.idle;
import static app.screens.PaintScreenTest.render;
import static app.screens.PaintScreenTest.shown;
import static app.screens.PaintScreenTest.stroke;
import static app.screens.PaintScreenTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;


import com.dorroro.rate.RateActivity;
import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.android.material.slider.Slider;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch art, opened from Home through the canvas selection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchTest {

    /**
     * Each click is followed by idle so its navigation finishes before the next screen's list is
     * looked up; position 1 is the second Home action.
     */
    private static MainActivity openScratch() {
        MainActivity activity = AppHost.start().get();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.homeFragment);
        idle();
        item(view(activity, R.id.homeActionsRecycler), 1).performClick();
        idle();
        item(view(activity, R.id.canvasRecyclerView), 0).performClick();
        idle();
        return activity;
    }

    @Test
    public void scratchingRevealsTheBackgroundAndSavingAsksForARating() throws Exception {
        MainActivity activity = openScratch();
        assertEquals(R.id.valmerelFragment, host(activity).getNavController().getCurrentDestination().getId());
        View art = view(activity, R.id.valmerel);
        // The pixel before any stroke shows the untouched coat; the stroke at y 300 crosses this
        // point.
        int coat = render(art).getPixel(350, 300);
        stroke(view(activity, R.id.drawViewLegacy), 300);
        assertNotEquals(coat, render(art).getPixel(350, 300));

        // Undo must return the pixel to the coat; redo then puts the scratch back so the save has
        // a drawing.
        click(activity, R.id.undoButton);
        assertEquals(coat, render(art).getPixel(350, 300));
        click(activity, R.id.redoButton);

        click(activity, R.id.saveButton);
        // The save must lead to the rating screen, as in paint.
        assertEquals(RateActivity.class.getName(), awaitStartedScreen(activity).getComponent().getClassName());
    }

    @Test
    public void aScratchSaveThatCannotBeWrittenEndsWithTheError() throws Exception {
        MainActivity activity = openScratch();
        stroke(view(activity, R.id.drawViewLegacy), 300);
        blockWrites(activity);
        click(activity, R.id.saveButton);
        assertSaveFailed(activity);
    }

    /** Pixels of the column x = 350 within 100 px of y that differ from the coat. */
    private static int band(Bitmap scratched, Bitmap coat, int y) {
        // Covers rows y − 100 through y + 99, 200 in all, so y must be at least 100 and at most
        // the bitmap height minus 100.
        int count = 0;
        for (int row = y - 100; row < y + 100; row++) {
            if (scratched.getPixel(350, row) != coat.getPixel(350, row)) count++;
        }
        return count;
    }

    @Test
    public void thicknessOpacityRubberAndBackgroundsChangeTheScratch() {
        MainActivity activity = openScratch();
        View art = view(activity, R.id.valmerel);
        View surface = view(activity, R.id.drawViewLegacy);
        Bitmap coat = render(art);
        // The thinnest stroke goes at y 300 and the thickest at y 600, both measured on one
        // render, so the thicker stroke must change more rows of its band.
        click(activity, R.id.toggleBrush);
        Slider thickness = (Slider) view(activity, R.id.thicknessToolValmerel);
        thickness.setValue(thickness.getValueFrom());
        stroke(surface, 300);
        thickness.setValue(thickness.getValueTo());
        stroke(surface, 600);
        Bitmap scratched = render(art);
        assertTrue(band(scratched, coat, 600) > band(scratched, coat, 300));

        Slider opacity = (Slider) view(activity, R.id.alphaToolValmerel);
        // Sets opacity to the middle of the slider's range; the next line checks that this does
        // not move the thickness slider.
        opacity.setValue((opacity.getValueFrom() + opacity.getValueTo()) / 2);
        assertEquals(thickness.getValueTo(), thickness.getValue(), 0f);
        // Point 350,100 lies away from both strokes, yet it must differ from the coat once opacity
        // changes, so opacity acts on the whole artwork and not only on new strokes.
        assertNotEquals(coat.getPixel(350, 100), render(art).getPixel(350, 100));
        // Full opacity is restored so the next comparisons against coat pixels hold.
        opacity.setValue(opacity.getValueTo());

        click(activity, R.id.toggleRubber);
        stroke(surface, 600);
        // The rubber over the thick stroke must give back the coat pixel at y 600.
        assertEquals(coat.getPixel(350, 600), render(art).getPixel(350, 600));

        int revealed = render(art).getPixel(350, 300);
        click(activity, R.id.toggleBackground);
        // The gallery and random entries come first, then the backgrounds in order.
        item(view(activity, R.id.backgroundsList), 3).performClick();
        idle();
        assertNotEquals(revealed, render(art).getPixel(350, 300));
    }
}
