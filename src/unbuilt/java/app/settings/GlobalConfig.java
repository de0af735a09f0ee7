/*
 * Process-wide static settings: enabled and debug flags, an integer level, the application
 * Context, a cache directory path and a NetClient. init has to run before getCacheDir builds its
 * default path, because that path comes from getContext(). getCacheDir and getConfigStore create
 * their values lazily on first use and keep them, unless init or setConfigStore set them earlier.
 * None of the fields are volatile or synchronized.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.NetClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public abstract class GlobalConfig {

    /**
     * Stays at 1 until setLevel changes it.
     */
    private static int level = 1;
    private static boolean enabled;
    public static boolean debug = false;
    private static Context context;
    private static String cacheDir;
    private static NetClient configStore;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static int getLevel() {
        return level;
    }

    public static Context getContext() {
        return context;
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static void init(Context ctx, String filesDir) {
        context = ctx;
        cacheDir = filesDir;
    }

    public static void setConfigStore(NetClient store) {
        configStore = store;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static String getCacheDir() {
        // Without a configured path, fall back to a folder under the app's files directory
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                // If init was never called, getContext() returns null and this throws. The catch
                // swallows the error and the method returns the unset path.
                File dir = new File(getContext().getFilesDir(), "ttad_dir");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDir = dir.getAbsolutePath();
            } catch (Throwable ignored) {
            }
        }
        return cacheDir;
    }

    public static NetClient getConfigStore() {
        if (configStore == null) {
            // Each of the three timeouts defaults to 10000 ms.
            configStore = new NetClient.Builder("v_config")
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
        }
        return configStore;
    }
}
