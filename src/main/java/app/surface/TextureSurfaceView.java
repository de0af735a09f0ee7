/*
 * Wraps a TextureView as a SurfaceHost that forwards only texture availability and destruction to
 * a SurfaceListener. setSurfaceListener stores the listener and registers the view as its own
 * SurfaceTextureListener, so nothing is forwarded before that call. Holder-based callbacks never
 * fire here because getHolder returns null, and size changes and frame updates are ignored.
 */
package app.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

/**
 * Texture view based implementation of {@link SurfaceHost}.
 */
public class TextureSurfaceView extends TextureView
        implements TextureView.SurfaceTextureListener, SurfaceHost {
    /**
     * Strongly held and null until setSurfaceListener; the texture callbacks check for that.
     */
    private SurfaceListener listener;

    public TextureSurfaceView(Context context) {
        this(context, null);
    }

    public TextureSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any Throwable from the superclass detach is swallowed, so window removal never
        // propagates an error from here.
        try {
            super.onDetachedFromWindow();
        } catch (Throwable t) {
            // Ignored
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public SurfaceHolder getHolder() {
        // A texture view has no surface holder
        return null;
    }

    public void setSurfaceListener(SurfaceListener listener) {
        this.listener = listener;
        setSurfaceTextureListener(this);
    }

    public View getView() {
        return this;
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityListener l) {

    }

    /**
     * getLayoutParams is null until the view has been given layout params, for example by being
     * added to a parent, so call setSize only after that.
     */
    @Override
    public void setSize(int width, int height) {
        // Set height, width
        var layoutParams = getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        if (listener != null) {
            listener.onTextureAvailable(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returns false when no listener is set; under the TextureView contract a false result
        // leaves releasing the SurfaceTexture to other code, while true lets the view release it.
        return listener != null && listener.onTextureDestroyed(surface);
    }

    /**
     * Size changes are not forwarded, so listeners learn the size only from onTextureAvailable.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
