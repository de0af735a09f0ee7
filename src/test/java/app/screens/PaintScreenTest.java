/*
 * Drives the paint screen through Robolectric the way a user would. Each test starts the app with
 * AppHost, opens paint from the first canvas preset, and sends synthetic touches and clicks.
 * Results are checked by rendering the drawing view into a bitmap and comparing pixels from before
 * and after. The static helpers are shared with the other screen tests by static import. They look
 * views up inside the fragment the navigation host currently shows, so only the screen on top is
 * searched. After each action, idle drains the main looper, and saves that run on WorkManager
 * threads are awaited by polling with short sleeps.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.dorroro.rate.RateActivity;
import com.evrevia.sgraffito.presentation.MainActivity;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** The paint screen as a user reaches it: canvas selection, then drawing on the surface. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaintScreenTest {

    /**
     * The cast throws if the fragment under this id is not a NavHostFragment.
     */
    static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * The primary navigation fragment is the destination on screen, so view lookups only reach the
     * current screen's views.
     */
    static Fragment shown(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs five passes so that tasks posted while earlier tasks run also finish before the test
     * checks anything, such as navigation and fragment transactions.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A down and an up at one point and one time with no move between them, for tools that act on
     * a single touch such as fill; unlike stroke, it does not idle afterwards.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lays the list out tall enough that every row is bound. */
    static RecyclerView laidOut(View view) {
        // An exact 720 by 20000 pixel measure and layout make the list tall enough that no row
        // falls outside it, so a view holder is bound for each position.
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    static View item(View list, int position) {
        // findViewHolderForAdapterPosition returns null for an unbound position, such as one past
        // the end, and reading itemView then throws a NullPointerException.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens paint through the first preset of the canvas selection. */
    static MainActivity openPaint() {
        // The canvas list is looked up in the shown fragment straight after start, so the app must
        // open on the canvas selection.
        MainActivity activity = AppHost.start().get();
        item(view(activity, R.id.canvasRecyclerView), 0).performClick();
        idle();
        return activity;
    }

    static Bitmap render(View view) {
        // The bitmap takes the view's laid-out size; a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A horizontal stroke at height y from x 100 to 600: one down, 26 moves 20 px apart (100, 120,
     * …, 600), then an up. Event times rise with x so the events stay in order, and idle runs the
     * redraws they post.
     */
    static void stroke(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int x = 100; x <= 600; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 600, y, 0));
        idle();
    }

    @Test
    public void aStrokeOnTheSurfaceDrawsOnTheLayer() {
        MainActivity activity = openPaint();
        // The first preset must have navigated to the paint destination.
        assertEquals(R.id.paintFragment, host(activity).getNavController().getCurrentDestination().getId());
        View surface = shown(activity).requireView().findViewById(R.id.drawView);
        // Point 350,300 lies on the path of stroke(surface, 300), which runs from x 100 to 600, so
        // a drawn stroke changes this pixel.
        int before = render(surface).getPixel(350, 300);
        stroke(surface, 300);
        assertNotEquals(before, render(surface).getPixel(350, 300));
    }

    static View view(MainActivity activity, int id) {
        return shown(activity).requireView().findViewById(id);
    }

    /**
     * Clicks a view of the shown screen by id, then drains the looper so the click's effects are
     * visible.
     */
    static void click(MainActivity activity, int id) {
        // Taps are debounced against the uptime, which starts near zero here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view(activity, id).performClick();
        idle();
    }

    @Test
    public void theEraserClearsAStrokeAndUndoRedoFollow() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        int before = render(surface).getPixel(350, 300);
        stroke(surface, 300);
        int drawn = render(surface).getPixel(350, 300);

        // Undo must bring the sampled pixel back to its blank value, and redo must bring back the
        // drawn value.
        click(activity, R.id.undoButton);
        assertEquals(before, render(surface).getPixel(350, 300));
        click(activity, R.id.redoButton);
        assertEquals(drawn, render(surface).getPixel(350, 300));

        // With the rubber on, a stroke along the same line erases the pixel back to blank.
        click(activity, R.id.toggleRubber);
        stroke(surface, 300);
        assertEquals(before, render(surface).getPixel(350, 300));

        // A second tap on the rubber, then the brush: the brush draws again.
        click(activity, R.id.toggleRubber);
        click(activity, R.id.toggleBrush);
        stroke(surface, 300);
        assertEquals(drawn, render(surface).getPixel(350, 300));
    }

    @Test
    public void fillPaintsTheTouchedRegion() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        int before = render(surface).getPixel(350, 300);
        click(activity, R.id.toggleFill);
        // A single touch at the sampled point; idle follows because tap does not drain the looper
        // itself.
        tap(surface, 350, 300);
        idle();
        assertNotEquals(before, render(surface).getPixel(350, 300));
    }

    @Test
    public void textLandsOnTheCanvas() {
        MainActivity activity = openPaint();
        View surface = view(activity, R.id.drawView);
        Bitmap before = render(surface);
        click(activity, R.id.toggleText);
        ((android.widget.TextView) view(activity, R.id.textField)).setText("WWWW");
        click(activity, R.id.setTextButton);
        // The test does not choose where the text lands, so the whole surface is compared instead
        // of one pixel.
        assertNotEquals(0, differingPixels(before, render(surface)));
    }

    /**
     * Samples every fourth column and row, so a change narrower than four pixels in both
     * directions can fall between the samples; b must be at least as large as a.
     */
    static int differingPixels(Bitmap a, Bitmap b) {
        int count = 0;
        for (int x = 0; x < a.getWidth(); x += 4) {
            for (int y = 0; y < a.getHeight(); y += 4) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) count++;
            }
        }
        return count;
    }

    /** Waits for WorkManager's own threads, running the main looper meanwhile. */
    static void awaitDestination(MainActivity activity, int destination) throws InterruptedException {
        // Polls at most 100 times at 50 ms intervals, about five seconds, and returns without
        // failing if the destination is never reached, so callers assert afterwards.
        for (int i = 0; i < 100 && host(activity).getNavController().getCurrentDestination().getId() != destination; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The next screen started once the save has run on WorkManager's threads. */
    static Intent awaitStartedScreen(MainActivity activity) throws InterruptedException {
        // Gives up after about five seconds and returns null; callers read getComponent on the
        // result, so a timeout shows up as a NullPointerException.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            // Each call takes the next intent out of Robolectric's queue, so intents skipped here
            // are gone for later checks.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The notification permission prompt is started too; it names no component.
            if (next != null && next.getComponent() != null) return next;
        }
        return null;
    }

    @Test
    public void savingAsksForARatingThenShowsTheArtwork() throws Exception {
        MainActivity activity = openPaint();
        stroke(view(activity, R.id.drawView), 300);
        click(activity, R.id.saveButton);
        Intent rate = awaitStartedScreen(activity);
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen is answered with RESULT_CANCELED; the app must still go on to the
        // artwork destination.
        shadowOf(activity).receiveResult(rate, Activity.RESULT_CANCELED, null);
        awaitDestination(activity, R.id.draraLiaFragment);
        assertEquals(R.id.draraLiaFragment, host(activity).getNavController().getCurrentDestination().getId());
    }

    /** Puts a plain file where the app's files folder should be, so no image can be written. */
    static void blockWrites(MainActivity activity) throws Exception {
        // The folder's contents are deleted first because File.delete removes a directory only
        // when it is empty; once a plain file has its name, nothing can be created beneath that
        // path.
        File files = activity.getFilesDir();
        for (File file : files.listFiles()) file.delete();
        files.delete();
        files.createNewFile();
    }

    /** Waits, on WorkManager's threads, for the save's progress bar to go; asserts no rating screen started. */
    static void assertSaveFailed(MainActivity activity) throws InterruptedException {
        View progress = view(activity, R.id.progressBar);
        // Waits while the bar is VISIBLE, then requires GONE specifically, so a bar left INVISIBLE
        // fails the check.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        // Only the notification prompt, which names no component, was started.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            assertEquals(null, next.getComponent());
        }
    }

    @Test
    public void aSaveThatCannotBeWrittenShowsTheErrorAndStays() throws Exception {
        MainActivity activity = openPaint();
        stroke(view(activity, R.id.drawView), 300);
        blockWrites(activity);
        click(activity, R.id.saveButton);
        assertSaveFailed(activity);
        // After the failed save, the app must stay on paint rather than navigate.
        assertEquals(R.id.paintFragment, host(activity).getNavController().getCurrentDestination().getId());
    }
}
