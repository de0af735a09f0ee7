/*
 * Reads the paint screen's arguments from a navigation bundle. The mode is required, the image
 * path may be absent, and the canvas size defaults to 2048 × 2048 when no size is given.
 */
package paint;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.evrevia.sgraffito.presentation.paint.PaintModeType;

/**
 * Navigation arguments of the paint screen: the mode, the image to open, and the canvas size.
 */
public final class PaintArgs implements NavArgs {
    private final PaintModeType paintModeType;
    private final String valmerelUri;
    private final int canvasWidth;
    private final int canvasHeight;

    public PaintArgs(PaintModeType paintModeType, String valmerelUri, int canvasWidth, int canvasHeight) {
        this.paintModeType = paintModeType;
        this.valmerelUri = valmerelUri;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public static PaintArgs fromBundle(Bundle bundle) {
        // The class loader is set before the enum is read back as a serializable.
        bundle.setClassLoader(PaintArgs.class.getClassLoader());
        PaintModeType mode = (PaintModeType) bundle.getSerializable("paintModeType");
        // A bundle without a mode cannot open the screen, so it fails here at once.
        if (mode == null) {
            throw new IllegalArgumentException("Argument \"paintModeType\" is missing and does not have an android:defaultValue");
        }
        // A missing path reads as null, which means nothing to open, and each missing dimension
        // reads as 2048.
        return new PaintArgs(mode, bundle.getString("valmerelUri"),
                bundle.getInt("canvasWidth", 2048), bundle.getInt("canvasHeight", 2048));
    }

    public PaintModeType getPaintModeType() {
        return paintModeType;
    }

    public String getValmerelUri() {
        return valmerelUri;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }
}
