/*
 * Robolectric tests that launch MainActivity through AppHost and check which navigation
 * destination it reaches. Whether a PNG sits in the files directory decides between staying on the
 * gallery and forwarding to canvas selection; the bottom bar is then driven to each tab, idling
 * the main looper so navigation runs before each assertion.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app from its launcher: the gallery with the bottom bar, and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the NavController from the nav host fragment so a test can compare the current
     * destination id.
     */
    private static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Test
    public void startsOnTheGalleryAndTheTabsShowHomeAndMore() throws Exception {
        // A PNG in the files directory makes the gallery non-empty, which keeps the start on the
        // gallery.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "1000_P.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = AppHost.start().get();
        assertEquals(R.id.galleryFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.getBinding().bottomNavigation.getVisibility());

        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.homeFragment);
        // Idling runs the pending tab navigation before the destination is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());

        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.moreFragment);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.moreFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void anEmptyGalleryOpensTheCanvasSelectionOnce() {
        MainActivity activity = AppHost.start().get();
        assertEquals(R.id.canvasSelectionFragment, nav(activity).getCurrentDestination().getId());
        // Back from the automatic canvas selection lands on the gallery without jumping to canvas
        // selection again, which is what once checks.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.galleryFragment, nav(activity).getCurrentDestination().getId());
    }
}
