/*
 * SurfaceView-based SurfaceHost that registers a weakly referencing WeakCallback wrapper of itself
 * with its holder, and relays holder events to a SurfaceListener that it also holds weakly. The
 * constructor creates the wrapper and records it in a static list shared by every instance.
 * setSurfaceListener sets a translucent format, prunes wrappers whose views were collected, and
 * only then registers this view's wrapper, so no holder events reach the listener before that
 * call.
 */
package app.surface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A custom SurfaceView implementation that uses WeakCallback to prevent
 * memory leaks from surface callbacks.
 */
public class WeakSurfaceView extends BaseSurfaceView
        implements SurfaceHolder.Callback, SurfaceHost {

    /**
     * Shared by all instances and appended to by each constructor; entries leave only during
     * pruning in setSurfaceListener.
     */
    private static final ArrayList<WeakCallback> instances = new ArrayList<>();
    /**
     * Weak, so the caller must keep its own strong reference to the listener, or events stop
     * arriving once it is collected.
     */
    private WeakReference<SurfaceListener> listener;
    private WeakCallback callback;

    public WeakSurfaceView(Context context) {
        super(context);
        attachCallback();
    }

    private void attachCallback() {
        this.callback = new WeakCallback(this);
        instances.add(this.callback);
    }

    @Override
    public void setSurfaceListener(SurfaceListener listener) {
        this.listener = new WeakReference<>(listener);
        var surfaceHolder = getHolder();

        // Translucent pixel format for the surface
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);

        // Drop wrappers whose views have already been collected
        var it = instances.iterator();
        while (it.hasNext()) {
            var callback = it.next();
            // A wrapper whose getCallback is null belonged to a collected view, so it is removed
            // from this holder and from the list.
            if (callback != null && callback.getCallback() == null) {
                surfaceHolder.removeCallback(callback);
                it.remove();
            }
        }

        surfaceHolder.addCallback(callback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }


    public void setWindowVisibilityChangedListener(WindowVisibilityListener l) {
    }

    @Override
    public void setSize(int width, int height) {
        // Set height, width
        var layoutParams = getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Null until setSurfaceListener, and empty again once the listener is collected; in either
        // case the event is dropped.
        if (listener != null && listener.get() != null) {
            listener.get().onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null && listener.get() != null) {
            listener.get().onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (listener != null && listener.get() != null) {
            listener.get().onSurfaceDestroyed(holder);
        }
    }
}
