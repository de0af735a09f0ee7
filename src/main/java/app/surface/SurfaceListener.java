package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Surface callback listener to handle the surface holder callback and texture
 * view callback.
 */
public interface SurfaceListener {
    /**
     * The first three methods receive SurfaceView events; the texture methods receive TextureView
     * events.
     */
    void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                          int height);

    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceDestroyed(SurfaceHolder holder);

    void onTextureAvailable(SurfaceTexture surface, int width, int height);

    /**
     * The return value is handed back to TextureView as its destroyed result.
     */
    boolean onTextureDestroyed(SurfaceTexture surface);
}
