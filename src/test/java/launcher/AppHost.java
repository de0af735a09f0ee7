package launcher;

import android.content.Intent;

import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start: the manifest's Firebase provider (Robolectric installs no providers)
 * and MainActivity from the launcher intent.
 */
public final class AppHost {
    private AppHost() {
    }

    public static ActivityController<MainActivity> start() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.drawingpad.paint.brushes.firebaseinitprovider");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
