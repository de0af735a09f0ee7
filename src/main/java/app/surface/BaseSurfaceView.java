package app.surface;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Base class for the {@link SurfaceView} based surface host.
 */
public abstract class BaseSurfaceView extends SurfaceView {
    /**
     * Only passes the context through to SurfaceView.
     */
    public BaseSurfaceView(Context context) {
        super(context);
    }
}
