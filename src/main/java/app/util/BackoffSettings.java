/*
 * Holds process-wide static settings. enable turns the flag on and lowers the level to Log.DEBUG,
 * disable turns it off and raises the level to Log.ASSERT, and the tag is set on its own.
 */
package app.util;

import android.util.Log;

public abstract class BackoffSettings {
    private static String tag = "";

    private static boolean enabled = false;

    private static int level = Log.INFO;

    public static void enable() {
        enabled = true;
        setLevel(Log.DEBUG);
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void disable() {
        enabled = false;
        setLevel(Log.ASSERT);
    }
}
