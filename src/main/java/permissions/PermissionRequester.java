package permissions;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screens that read images from shared storage.
 */
public interface PermissionRequester {
    /**
     * Both callbacks are untyped Kotlin functions, and onPermissionDenied takes one argument.
     */
    void requestStoragePermission(Activity activity, Function0 permissionLauncher, Function1 onPermissionDenied);
}
