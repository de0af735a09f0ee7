/*
 * Contract for a settings source that reports status flags, a retry count and a priority. A nested
 * listener is notified of lifecycle events, results, progress, ranges, times, pauses, stops and
 * error codes.
 */
package app.settings;

import com.bykv.vk.openvk.media.player.video.model.PlaybackResult;

public interface SettingsSource {
    boolean isLoaded();

    int getRetryCount();

    boolean isReady();

    boolean isExpired();

    boolean isAllowed();

    boolean isCacheEnabled();

    int getPriority();

    boolean isActive();

    /**
     * Every callback receives the source as its first argument, so one listener can serve several
     * sources.
     */
    interface SettingsListener {
        void onCreated(SettingsSource source);

        void onStarted(SettingsSource source);

        void onCompleted(SettingsSource source);

        void onResultChanged(SettingsSource source, PlaybackResult result);

        void onStateChanged(SettingsSource source, boolean state);

        void onProgress(SettingsSource source, int progress);

        void onRangeUpdated(SettingsSource source, int start, int end);

        void onWindowChanged(SettingsSource source, int first, int second, int third);

        void onTimeUpdated(SettingsSource source, long time);

        void onTimeRangeUpdated(SettingsSource source, long start, long end);

        void onPaused(SettingsSource source);

        void onError(SettingsSource source, int code);

        void onStopped(SettingsSource source);
    }
}
