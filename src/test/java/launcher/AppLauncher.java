package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would: Robolectric creates the Application from the manifest and
 * MainActivity from the launcher intent. Saves the screen to target/app.png and prints the
 * start destination and the one shown (an empty gallery opens the canvas selection). Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        MainActivity activity = AppHost.start().get();
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only because the start makes the window visible; a zero size
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory; target/ must already exist or opening the file
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Prints resource entry names, so an empty gallery shows the start destination differing
        // from the one shown.
        System.out.println("Start destination: " + activity.getResources().getResourceEntryName(nav.getGraph().getStartDestinationId())
                + "; showing: " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId())
                + " (screenshot: target/app.png)");
    }
}
