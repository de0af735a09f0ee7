/*
 * Runs app setup through one static InitManager, passing it the application context, and reports
 * whether setup has already run.
 */
package app.init;

import android.content.Context;

public abstract class AppStarter {
    private static InitManager sInitializer = new InitManager();

    public static void initialize(Context context) {
        sInitializer.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return sInitializer.isInitialized();
    }
}
