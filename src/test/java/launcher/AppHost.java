package launcher;

import android.content.Intent;

import androidx.work.impl.WorkManagerImpl;

import com.evrevia.sgraffito.presentation.MainActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The host's part of a start: the manifest's Firebase provider (Robolectric installs no providers)
 * and MainActivity from the launcher intent.
 */
public final class AppHost {
    private AppHost() {
    }

    public static ActivityController<MainActivity> start() {
        // Cleared before the provider and the activity start, so both create a fresh WorkManager.
        forgetWorkManager();
        // The authority must match the provider's entry in the manifest.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.drawingpad.paint.brushes.firebaseinitprovider");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // visible() attaches the window so views get sizes; the idle then runs work posted during
        // start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * A started process has no WorkManager yet; one left by an earlier test in this JVM would hold
     * that test's application and worker factory.
     */
    private static void forgetWorkManager() {
        // Both the delegate and the cached default instance are cleared; a renamed field throws
        // IllegalStateException and fails the start.
        WorkManagerImpl.setDelegate(null);
        try {
            Field defaultInstance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
