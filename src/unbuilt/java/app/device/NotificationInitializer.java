package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import model.AudioPlugState;
import model.DeviceCategory;

/**
 * Monitors HDMI audio routing state and exposes the current plug state.
 */
public abstract class NotificationInitializer {

  /**
   * Stays UNKNOWN until a plug broadcast with state 0 arrives.
   */
  private static AudioPlugState hdmiState = AudioPlugState.UNKNOWN;

  /**
   * Starts observing HDMI audio plug events and updates cached state.
   *
   * @param context application or activity context used for receiver registration
   */
  public static void startMonitoring(Context context) {
    IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
          // A missing extra reads as -1, which matches no case and keeps the cached state.
          int hdmiAudioState = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
          // Only 0 and 1 change the cache; any other value leaves it as it was.
          switch (hdmiAudioState) {
            case 0:
              hdmiState = AudioPlugState.NOT_DETECTED;
              return;
            case 1:
              hdmiState = AudioPlugState.UNKNOWN;
              return;
          }
        }
      }
    };
    context.registerReceiver(receiver, intentFilter);
  }

  /**
   * Returns the latest HDMI audio state for CTV devices, UNKNOWN on any other device.
   *
   * @return current AudioPlugState
   */
  public static AudioPlugState getHdmiAudioState() {
    // Relies on LogInitializer.initialize having run; otherwise the category is OTHER and this
    // always returns UNKNOWN.
    return LogInitializer.getDeviceCategory() == DeviceCategory.CTV ? hdmiState : AudioPlugState.UNKNOWN;
  }
}
