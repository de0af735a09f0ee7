/*
 * Forwards SurfaceHolder callbacks to a delegate held only through a WeakReference, so registering
 * the wrapper with a holder does not keep the delegate reachable. After the delegate is collected
 * every callback becomes a no-op and getCallback returns null, which WeakSurfaceView uses to find
 * stale wrappers.
 */
package app.surface;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

/**
 * A wrapper that holds the surface holder callback weakly, so the holder
 * does not keep the callback alive.
 */
public class WeakCallback implements SurfaceHolder.Callback {

    private final WeakReference ref;

    public WeakCallback(SurfaceHolder.Callback callback) {
        ref = new WeakReference(callback);
    }

    public SurfaceHolder.Callback getCallback() {
        return (SurfaceHolder.Callback) ref.get();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reads the reference once into a local so the delegate cannot be collected between the
        // null check and the call.
        var callback = (SurfaceHolder.Callback) ref.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        var callback = (SurfaceHolder.Callback) ref.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        var callback = (SurfaceHolder.Callback) ref.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }
}
