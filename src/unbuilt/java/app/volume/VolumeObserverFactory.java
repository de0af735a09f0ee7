/*
 * Builds a VolumeObserver from its handler, context, calculator and listener, so callers can
 * obtain observers without calling the constructor directly.
 */
package app.volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {
    public VolumeObserver createVolumeObserver(Handler handler, Context context,
                                               VolumeCalculator volumeCalculator,
                                               VolumeListener volumeListener) {
        return new VolumeObserver(handler, context, volumeCalculator, volumeListener);
    }
}
