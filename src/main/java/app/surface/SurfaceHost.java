package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

/**
 * View that provides a drawing surface, backed by a SurfaceView or a TextureView.
 */
public interface SurfaceHost {
    /**
     * A TextureView-backed host returns null here.
     */
    SurfaceHolder getHolder(); // Gets the holder
    void setSurfaceListener(SurfaceListener listener); // Sets the surface listener
    View getView();
    void setSize(int width, int height); // Set the view's height and width
    /**
     * Matches the View method, so View subclasses satisfy it without extra code.
     */
    void setVisibility(int visibility);

    public interface WindowVisibilityListener {
    }
}
