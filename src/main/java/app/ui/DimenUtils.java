package app.ui;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp(int dp) {
        // Rounds to nearest: 3 dp at density 1.5 gives 4.5, so 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
