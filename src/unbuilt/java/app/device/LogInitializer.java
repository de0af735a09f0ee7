package app.device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import model.DeviceCategory;

/**
 * Utility holder that resolves the current device category via UiModeManager.
 *
 * <p>Provides access to DeviceCategory information; {@link #initialize(Context)}
 * must be called before {@link #getDeviceCategory()}, which otherwise
 * reports {@code DeviceCategory.OTHER}.</p>
 *
 */
public abstract class LogInitializer {
  private static UiModeManager uiModeManager;

  public static void initialize(Context context) {
    // A null context leaves the field as it was, so an earlier manager stays in use.
    if (context != null) {
      uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    }
  }

  /**
   * Resolves the current device category based on UiModeManager state.
   *
   * @return DeviceCategory describing the device category
   */
  public static DeviceCategory getDeviceCategory() {
    // Until initialize has run with a context, the manager is null and every device reads as
    // OTHER.
    if (uiModeManager != null) {
      // Television maps to CTV and normal to MOBILE; all other mode types give OTHER.
      switch (uiModeManager.getCurrentModeType()) {
        case Configuration.UI_MODE_TYPE_TELEVISION:
          return DeviceCategory.CTV;
        case Configuration.UI_MODE_TYPE_NORMAL:
          return DeviceCategory.MOBILE;
        default:
          return DeviceCategory.OTHER;
      }
    }
    return DeviceCategory.OTHER;
  }
}
