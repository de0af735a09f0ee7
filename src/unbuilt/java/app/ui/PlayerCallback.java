/*
 * Contract for a media player and its callbacks. The player is driven through prepare, play,
 * pause, stop and release, can take a source and a speed (both reporting success), and exposes
 * position, duration, buffering, volume, mute and state queries plus a render target. Nested
 * listener interfaces report readiness, seeks, buffering, errors, progress, start, stop and end,
 * mute changes and size changes.
 */
package app.ui;

public interface PlayerCallback {
    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void setPlaybackListener(PlaybackListener listener);

    boolean attachSource(com.bykv.vk.openvk.psq.psq.psq.fh.a_2 source);

    boolean setSpeed(float speed);

    RenderTarget getRenderTarget();

    long getPosition();

    long getDuration();

    boolean isPlaying();

    boolean isBuffering();

    void reportEvent(boolean flag, String message);
    int getVolume();
    boolean isMuted();

    long getBufferedPosition();

    x3.b_2 getDataSource();
    int getState();

    void seekTo(long positionMs);


    interface PlaybackListener {
        void onReady();

        void onSeek(long oldPosMs, long newPosMs);

        void onBuffer(long bufPos, int total);

        void onError(long positionMs, int errorCode);
    }

    interface ProgressListener {
        void onProgress(long position, long duration);
        void onStart();
        void onStop();
        void onPause();
        void onEnd();
    }


    interface MuteListener {
        void onMuteChanged(boolean isMuted);
    }

    interface SizeListener {
        void onSizeChanged(int width, int height);
    }
}
