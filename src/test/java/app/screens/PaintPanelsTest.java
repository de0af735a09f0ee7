/*
 * Robolectric tests that open the paint screen through PaintScreenTest's helpers, drive the tool
 * panels by clicking their views and feeding synthetic touch events to the drawing surface, then
 * compare rendered bitmaps pixel by pixel. Taps advance the shadow clock by a second first because
 * clicks are debounced against uptime; touch and drag build one- or two-pointer MotionEvents,
 * while inked and redCentre measure where ink or red pixels landed. Most assertions compare
 * renders before and after an action, so they check that something changed rather than exact
 * pixels.
 */
package app.screens;

import static app.screens.PaintScreenTest.click;
import static app.screens.PaintScreenTest.differingPixels;
import static app.screens.PaintScreenTest.idle;
import static app.screens.PaintScreenTest.item;
import static app.screens.PaintScreenTest.laidOut;
import static app.screens.PaintScreenTest.openPaint;
import static app.screens.PaintScreenTest.render;
import static app.screens.PaintScreenTest.stroke;
import static app.screens.PaintScreenTest.tap;
import static app.screens.PaintScreenTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.tools.palette.PaintToolsView;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.providers.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The paint screen's tool panels, driven through their views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaintPanelsTest {

    /**
     * The paint tools view; its getLastColorUsed is read as the current brush colour.
     */
    private static PaintToolsView tools(MainActivity activity) {
        return (PaintToolsView) view(activity, R.id.toolsView);
    }

    /** Clicks a control of the tools view (some ids repeat in the image-tool bar). */
    private static void clickTool(MainActivity activity, int id) {
        // A second on the clock clears the tap debounce left by any earlier click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tools(activity).findViewById(id).performClick();
        idle();
    }

    /** Taps the view with the given id in a list's item; taps are debounced against the uptime. */
    static void press(View list, int position, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        item(list, position).findViewById(id).performClick();
        idle();
    }

    /** A touch event with one pointer for each (x, y) point. */
    public static MotionEvent touch(long time, int action, float[]... points) {
        // Pointer ids follow array order, so the first point is pointer 0 and the second pointer
        // 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time and event time are both time; the trailing arguments give meta and button
        // state 0, precision 1 on both axes, and device, edge flags, source and flags 0.
        return MotionEvent.obtain(time, time, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers spreading apart around (350, 500). */
    private static void pinchOut(View view) {
        // Every event shares one down time; moves are stamped with offsets from it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, new float[] {300, 500}));
        // The second finger joins at (400, 500) as ACTION_POINTER_DOWN with pointer index 1 packed
        // above the action bits.
        view.dispatchTouchEvent(touch(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[] {300, 500}, new float[] {400, 500}));
        // Each step spreads both fingers 20 px further: the gap grows from 120 px at spread 60 to
        // 400 px at spread 200.
        for (int spread = 60; spread <= 200; spread += 20) {
            view.dispatchTouchEvent(touch(now + spread, MotionEvent.ACTION_MOVE,
                    new float[] {350 - spread, 500}, new float[] {350 + spread, 500}));
        }
        // Pointer 1 lifts at the widest spread, then pointer 0 lifts alone, ending the gesture.
        view.dispatchTouchEvent(touch(now + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[] {150, 500}, new float[] {550, 500}));
        view.dispatchTouchEvent(touch(now + 300, MotionEvent.ACTION_UP, new float[] {150, 500}));
        idle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // Single-pointer drag: a down at the start, ten evenly spaced moves, and an up at the
        // target 20 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Step 5 of a drag from x = 200 to 500 lands at 200 + 300 * 5 / 10 = 350.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Pixels of the rows y0..y1 that differ from the blank canvas. */
    private static int inked(Bitmap drawn, Bitmap blank, int y0, int y1) {
        // y1 is exclusive, so inked with 100 and 350 counts rows 100 to 349, each at every x.
        int count = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) != blank.getPixel(x, y)) count++;
            }
        }
        return count;
    }

    @Test
    public void aBrushPickedFromThePanelDrawsItsOwnStroke() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        // The untouched surface is the reference for counting inked pixels.
        Bitmap blank = render(surface);
        // The first stroke is measured in rows 100 to 349 and the second in rows 350 to 649.
        stroke(surface, 200);
        clickTool(activity, R.id.toggleBrush);
        // The brush at position 2 of the list is chosen by tapping its card background.
        press(tools(activity).findViewById(R.id.toolsPaint), 2, R.id.cardBackground);
        stroke(surface, 500);
        Bitmap drawn = render(surface);
        int pen = inked(drawn, blank, 100, 350);
        int marker = inked(drawn, blank, 350, 650);
        assertTrue(pen > 0 && marker > 0);
        // Checks only that the two strokes differ in inked pixel count, not which brush drew each.
        assertNotEquals(pen, marker);
    }

    @Test
    public void aPanelToolTappedWhileThePanelSlidesAwayKeepsItOpen() {
        MainActivity activity = openPaint();
        // Opening the shape panel makes the slider panel visible.
        clickTool(activity, R.id.toggleShape);
        View panel = view(activity, R.id.paintToolsSlider);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Shape off starts the slide down; brush is tapped before it ends.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tools(activity).findViewById(R.id.toggleShape).performClick();
        tools(activity).findViewById(R.id.toggleBrush).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        // Visible with no vertical offset shows the panel ended fully open rather than slid away.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0.01f);
    }

    @Test
    public void aShapeFromTheShapePanelLandsOnTheCanvas() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        Bitmap blank = render(surface);
        clickTool(activity, R.id.toggleShape);
        // Picks the shape at position 2 of the list the panel shows.
        press(tools(activity).findViewById(R.id.toolsPaint), 2, R.id.cardBackground);
        // Dragging from (200, 300) to (500, 600) spans 300 by 300 px, so the top edge falls in
        // rows 290 to 309.
        drag(surface, 200, 300, 500, 600);
        Bitmap drawn = render(surface);
        // A square's outline: its top edge is inked, its middle is not.
        assertTrue(inked(drawn, blank, 290, 310) > 0);
        // (350, 450) lies inside the outline, so it keeps the blank colour.
        assertEquals(blank.getPixel(350, 450), drawn.getPixel(350, 450));
    }

    @Test
    public void textStyleSizeRotationAndFontChangeTheText() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        // Opening the text tool and typing sets the text the surface draws.
        clickTool(activity, R.id.toggleText);
        ((TextView) view(activity, R.id.textField)).setText("Wavy");
        idle();
        // Each render is compared with the one before, so every style change must alter some
        // pixel.
        Bitmap plain = render(surface);
        view(activity, R.id.toggleItalic).performClick();
        Bitmap italic = render(surface);
        assertNotEquals(0, differingPixels(plain, italic));
        view(activity, R.id.toggleUnderlined).performClick();
        Bitmap underlined = render(surface);
        assertNotEquals(0, differingPixels(italic, underlined));
        ((Slider) view(activity, R.id.rotateTextSlider)).setValue(45f);
        Bitmap rotated = render(surface);
        assertNotEquals(0, differingPixels(underlined, rotated));
        ((Slider) view(activity, R.id.thicknessTextSlider)).setValue(
                ((Slider) view(activity, R.id.thicknessTextSlider)).getValueTo());
        Bitmap larger = render(surface);
        assertNotEquals(0, differingPixels(rotated, larger));
        // A font of the app's own (the sans, serif and monospace entries come first).
        press(view(activity, R.id.fontsPaint), 3, R.id.cardBackground);
        assertNotEquals(0, differingPixels(larger, render(surface)));
    }

    @Test
    public void theEyedropperTakesTheColourUnderTheTouch() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        stroke(surface, 300);
        // The stroke's colour before the eyedropper is used.
        int ink = tools(activity).getLastColorUsed();
        clickTool(activity, R.id.togglePipette);
        // The pick is read on the surface's next frame.
        tap(surface, 350, 600);
        render(surface);
        idle();
        // A point off the stroke yields another colour; tapping on the stroke at (350, 300) gives
        // the ink back.
        assertNotEquals(ink, tools(activity).getLastColorUsed());
        tap(surface, 350, 300);
        render(surface);
        idle();
        assertEquals(ink, tools(activity).getLastColorUsed());
    }

    @Test
    public void zoomEnlargesTheCanvasAndResetRestoresIt() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        stroke(surface, 300);
        Bitmap drawn = render(surface);
        clickTool(activity, R.id.toggleZoom);
        pinchOut(surface);
        // Pinching out changes the render; the reset button then restores it pixel for pixel.
        assertNotEquals(0, differingPixels(drawn, render(surface)));
        clickTool(activity, R.id.resetCanvasPositionButton);
        assertEquals(0, differingPixels(drawn, render(surface)));
    }

    @Test
    public void aColourPickedInTheDialogIsTheBrushColour() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        // The colours button opens the picker dialog, read back as the latest dialog shown.
        clickTool(activity, R.id.colorsButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Position 1 of the quick colours is red_A200, which the confirm button applies.
        press(dialog.findViewById(R.id.fastColors), 1, R.id.colorCardBackground);
        dialog.findViewById(R.id.confirmButton).performClick();
        idle();
        int red = ContextCompat.getColor(activity, R.color.red_A200);
        assertEquals(red, tools(activity).getLastColorUsed());
        stroke(surface, 300);
        // A stroke drawn after confirming shows that colour at (350, 300).
        assertEquals(red, render(surface).getPixel(350, 300));
    }

    @Test
    public void theLayersPanelAddsSelectsHidesReordersAndDeletesLayers() throws Exception {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        clickTool(activity, R.id.toggleLayers);
        RecyclerView layers = (RecyclerView) view(activity, R.id.layersRecyclerView);
        assertEquals(View.VISIBLE, layers.getVisibility());
        // One layer and the "add" entry.
        assertEquals(2, layers.getAdapter().getItemCount());
        // The add entry is the last row, at position 1 while one layer exists.
        press(layers, 1, R.id.cardAddLayer);
        assertEquals(3, layers.getAdapter().getItemCount());

        Bitmap blank = render(surface);
        stroke(surface, 300);
        Bitmap drawn = render(surface);
        int active = -1;
        // Which row holds the stroke is not assumed: each of the two rows is hidden and shown
        // again, and the one whose hiding changes the render is taken as active.
        for (int i = 0; i < 2 && active < 0; i++) {
            press(layers, i, R.id.visibilityButton);
            if (differingPixels(drawn, render(surface)) > 0) active = i;
            press(layers, i, R.id.visibilityButton);
        }
        assertTrue("hiding the drawn layer hides its stroke", active >= 0);

        // The other row, once selected, takes the next stroke.
        int other = 1 - active;
        // Selects a row by tapping the row itself, after advancing the clock for the debounce.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        item(layers, other).performClick();
        idle();
        stroke(surface, 600);
        // Hiding the other row removes the stroke at y = 600 but leaves the one at y = 300.
        press(layers, other, R.id.visibilityButton);
        assertEquals(blank.getPixel(350, 600), render(surface).getPixel(350, 600));
        assertNotEquals(blank.getPixel(350, 300), render(surface).getPixel(350, 300));
        // Shown again so the following steps start with both layers visible.
        press(layers, other, R.id.visibilityButton);

        // A drag as ItemTouchHelper reports it: the rows swap, so row "active" now holds the
        // second stroke.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        // ItemTouchHelper does not expose its callback, so the mCallback field is read by
        // reflection from the list's first item decoration.
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(layers.getItemDecorationAt(0));
        RecyclerView.ViewHolder moved = laidOut(layers).findViewHolderForAdapterPosition(0);
        // onMove followed by clearView acts as a finished drag, moving row 0 onto row 1.
        drag.onMove(layers, moved, layers.findViewHolderForAdapterPosition(1));
        drag.clearView(layers, moved);
        idle();
        // A row being rebound reports no position, and is no place to drop on.
        RecyclerView.ViewHolder unbound = layers.getAdapter().createViewHolder(layers, layers.getAdapter().getItemViewType(0));
        assertFalse(drag.canDropOver(layers, unbound, moved));
        press(layers, active, R.id.visibilityButton);
        assertEquals(blank.getPixel(350, 600), render(surface).getPixel(350, 600));
        assertNotEquals(blank.getPixel(350, 300), render(surface).getPixel(350, 300));

        // Deleting needs the confirmation dialog's positive button; afterwards one layer and the
        // add entry remain, and the second stroke is gone.
        press(layers, active, R.id.deleteButton);
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, layers.getAdapter().getItemCount());
        assertEquals(blank.getPixel(350, 600), render(surface).getPixel(350, 600));
    }

    @Test
    public void anInsertedImageIsMovedThenPlaced() throws Exception {
        // A 100 by 100 solid red PNG, so redCentre can locate it on the canvas.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        Bitmap blank = render(surface);
        clickTool(activity, R.id.addImageButton);
        // Skips other started intents until the content picker appears.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image is decoded on Glide's own threads.
        View imageButtons = view(activity, R.id.imageToolButtons);
        // Polls up to 100 rounds of 50 ms, about five seconds, idling each round so posted results
        // reach the main thread.
        for (int i = 0; i < 100 && imageButtons.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, view(activity, R.id.imageToolButtons).getVisibility());
        Bitmap shown = render(surface);
        int[] centre = redCentre(shown);
        assertTrue("the image is shown", centre != null);

        // Drags from the image centre 120 px right; the check allows half that, requiring x above
        // centre + 60.
        drag(surface, centre[0], centre[1], centre[0] + 120, centre[1]);
        int[] moved = redCentre(render(surface));
        assertTrue(moved[0] > centre[0] + 60);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Confirming places the image; the moved centre must then stay red and the canvas differ
        // from blank.
        view(activity, R.id.imageToolButtons).findViewById(R.id.confirmImageButton).performClick();
        idle();
        assertEquals(Color.RED, render(surface).getPixel(moved[0], moved[1]));
        assertNotEquals(0, differingPixels(blank, render(surface)));
    }

    /** The middle of the red pixels, or null when there are none. */
    private static int[] redCentre(Bitmap bitmap) {
        // Samples every second pixel in each direction, a quarter of the bitmap, which is enough
        // to locate a solid block.
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        // Integer division of the sums: red at x = 10 and x = 20 gives centre x 15.
        return n == 0 ? null : new int[] {(int) (sx / n), (int) (sy / n)};
    }

    @Test
    public void removeAdsStartsThePurchaseWhichTheStoreLeavesUnpaid() {
        MainActivity activity = openPaint();
        // Without a purchase the remove-ads button shows.
        assertEquals(View.VISIBLE, view(activity, R.id.removeAdsButton).getVisibility());
        clickTool(activity, R.id.removeAdsButton);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertTrue(analytics.getLoggedEventNames().contains("PurchaseTap"));
        // The tap is logged, but isPremium stays false and the button stays visible, since the
        // store in this test never completes the purchase.
        assertFalse(AppModule.Instance.providePreferences(activity).getBoolean("isPremium", false));
        assertEquals(View.VISIBLE, view(activity, R.id.removeAdsButton).getVisibility());
    }
}
