/*
 * Robolectric tests that start the app, select the Home tab, tap Home's lists by position, then
 * read the nav controller's destination and the shown fragment's arguments. Helpers come from
 * PaintScreenTest; the colouring-page test also starts a local catalog HTTP server and stops it in
 * a finally block, so a failing assertion does not leave it running.
 */
package app.screens;

import static app.screens.PaintScreenTest.host;
import static app.screens.PaintScreenTest.idle;
import static app.screens.PaintScreenTest.item;
import static app.screens.PaintScreenTest.laidOut;
import static app.screens.PaintScreenTest.shown;
import static app.screens.PaintScreenTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.evrevia.sgraffito.presentation.canvas.CanvasMode;
import com.evrevia.sgraffito.presentation.paint.PaintModeType;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Home's actions and the colouring pages, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /**
     * Clicks the item at position in the list with that id, then idles so the navigation it
     * triggers has run.
     */
    private static void open(MainActivity activity, int listId, int position) {
        item(view(activity, listId), position).performClick();
        idle();
    }

    /**
     * Starts MainActivity and selects the Home tab, idling so the tab's fragment is in place
     * before a test taps it.
     */
    private static MainActivity home() {
        MainActivity activity = AppHost.start().get();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.homeFragment);
        idle();
        return activity;
    }

    private static int destination(MainActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    @Test
    public void paintAndScratchOpenTheCanvasSelection() {
        MainActivity activity = home();
        // Position 0 opens canvas selection in paint mode; popping back returns to Home so
        // position 1 can be tapped.
        open(activity, R.id.homeActionsRecycler, 0);
        assertEquals(R.id.canvasSelectionFragment, destination(activity));
        assertEquals(CanvasMode.PAINT, shown(activity).requireArguments().getSerializable("canvasMode"));
        host(activity).getNavController().popBackStack();
        idle();
        open(activity, R.id.homeActionsRecycler, 1);
        // Position 1 opens the same destination with the other canvas mode.
        assertEquals(CanvasMode.VALMEREL, shown(activity).requireArguments().getSerializable("canvasMode"));
    }

    @Test
    public void aPickedPhotoOpensInPaint() throws Exception {
        // A 30 by 20 PNG in the cache is returned as the picked photo, so canvasWidth must come
        // out as 30.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = home();
        open(activity, R.id.homeActionsRecycler, 3);
        // Other activities may start first, so started intents are skipped until the content
        // picker appears.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) pick = shadowOf(activity).getNextStartedActivity();
        // Answers the picker with RESULT_OK and the file's URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals(R.id.paintFragment, destination(activity));
        assertEquals(PaintModeType.PHOTO, shown(activity).requireArguments().getSerializable("paintModeType"));
        assertEquals(30, shown(activity).requireArguments().getInt("canvasWidth"));
    }

    @Test
    public void aColouringPageOpensInPaintWithItsLineArt() throws Exception {
        HttpServer server = CatalogServer.start();
        try {
            MainActivity activity = home();
            // Position 2 opens the colouring categories; the third category then opens its page
            // list.
            open(activity, R.id.homeActionsRecycler, 2);
            assertEquals(R.id.coloringCategoriesFragment, destination(activity));
            open(activity, R.id.coloringCategories, 2);
            assertEquals(R.id.coloringCategoryFragment, destination(activity));
            // The list is laid out before holders are read, since findViewHolderForAdapterPosition
            // finds only bound rows.
            RecyclerView pages = laidOut(view(activity, R.id.coloringCategory));
            // The third page shows the premium badge.
            assertEquals(View.VISIBLE, pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.premiumImage).getVisibility());
            open(activity, R.id.coloringCategory, 0);
            assertEquals(R.id.paintFragment, destination(activity));
            // The page address begins with the catalog.baseUrl system property followed by big/.
            String page = shown(activity).requireArguments().getString("valmerelUri");
            assertTrue(page.startsWith(System.getProperty("catalog.baseUrl") + "big/"));
        } finally {
            server.stop(0);
        }
    }
}
