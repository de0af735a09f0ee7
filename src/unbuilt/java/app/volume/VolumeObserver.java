/*
 * Reports the music stream's volume as a 0 to 1 ratio to a VolumeListener, re-reading it whenever
 * the system settings content changes. startObserving sends the current level once and then
 * registers, onChange notifies only when the ratio differs from the last one sent, and
 * stopObserving unregisters. The Handler passed in decides which thread onChange runs on.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;
    private float currentVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    private float readVolumeLevel() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.computeRatio(currentVolume, maxVolume);
    }

    private boolean isVolumeChanged(float newVolume) {
        return newVolume != currentVolume;
    }

    private void notifyListener() {
        listener.onVolumeChanged(currentVolume);
    }

    public void startObserving() {
        // Reading and notifying before registering gives the listener a starting value even if no
        // setting ever changes.
        currentVolume = readVolumeLevel();
        notifyListener();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = readVolumeLevel();
        // Any settings change triggers onChange, so this comparison filters out changes that leave
        // the volume ratio the same.
        if (isVolumeChanged(newVolume)) {
            currentVolume = newVolume;
            notifyListener();
        }
    }
}
