package app.device;

import android.text.TextUtils;
import android.util.Log;

import app.init.Defaults;

/**
 * Lightweight logging helpers for the app layer.
 *
 * <p>Centralizes info/error logging to a consistent OMIDLIB log category
 * and guards against logging when disabled; errors that carry an exception
 * are always logged.</p>
 */
public abstract class OmidLogger {
  public static void logInfo(String message) {
    // Null or empty messages are never logged.
    if (!Defaults.DISABLED && !TextUtils.isEmpty(message)) {
      Log.i("OMIDLIB", message);
    }
  }

  public static void logError(String message, Exception e) {
    if (!Defaults.DISABLED && !TextUtils.isEmpty(message)) {
      Log.e("OMIDLIB", message, e);
    } else if (e != null) {
      Log.e("OMIDLIB", message, e);
    }
  }

}
