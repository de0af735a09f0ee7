package app.ui;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final boolean isDarkColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // This is one minus the luma on a 0 to 1 scale, so a value of 0.5 or more means a dark
        // colour. Example: black gives 1, white gives 0.
        double threshold = 1 - (red * 0.299 + green * 0.587 + blue * 0.114) / 255;
        return threshold >= 0.5;
    }

    public static final int contrastingColor(int color) {
        return isDarkColor(color) ? Color.WHITE : Color.BLACK;
    }
}
