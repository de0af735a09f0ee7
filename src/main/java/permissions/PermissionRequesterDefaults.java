package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PermissionRequesterDefaults {

    /**
     * Runs the launcher when the image permission of this Android version is granted; otherwise
     * asks for it and reports the missing permission.
     */
    public static void requestStoragePermission(PermissionRequester requester, Activity activity,
            Function0 permissionLauncher, Function1 onPermissionDenied) {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.invoke();
        } else {
            // The request is asynchronous, so onPermissionDenied runs before the user answers. It
            // reports the permission as missing, not as refused.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            onPermissionDenied.invoke(permission);
        }
    }
}
