/*
 * Sets up the app process: it gives WorkManager a configuration built around the injected worker
 * factory, installs EmojiCompat backed by a downloadable emoji font, and starts an ANR watchdog
 * that reports main-thread stalls to Crashlytics. getWorkManagerConfiguration reads workerFactory
 * through getWorkerFactory, which throws while the field is still null, so the field must be
 * assigned before WorkManager first asks for its configuration.
 */
package com.evrevia.sgraffito.core;

import androidx.work.Configuration;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.core.provider.FontRequest;

import com.drawingpad.paint.brushes.R;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ads.AdsController;
import consent.ConsentCallbacks;
import app.di.InjectedApplication;
import app.premium.PremiumCheck;
import androidx.hilt.work.HiltWorkerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SgraffitoApplication extends InjectedApplication
    implements ConsentCallbacks, Configuration.Provider {

  public PremiumCheck settingsStore;
  public AdsController adsController;
  public HiltWorkerFactory workerFactory;

  @Override
  public Configuration getWorkManagerConfiguration() {
    // WorkManager asks its Configuration.Provider for this when it initializes on demand; the
    // worker factory lets workers such as SaveImagesWorker receive constructor arguments beyond
    // context and parameters.
    return new Configuration.Builder().setWorkerFactory(getWorkerFactory()).build();
  }

  public final HiltWorkerFactory getWorkerFactory() {
    HiltWorkerFactory wf = workerFactory;
    if (wf != null) {
      return wf;
    }
    // Throws UninitializedPropertyAccessException, so the return below is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initFontProvider();
    // The watchdog watches from its own thread, and setReportMainThreadOnly limits each report to
    // the main thread's stack.
    new ANRWatchDog().setReportMainThreadOnly().setANRListener(e -> reportAnr(e)).start();
  }

  private static void reportAnr(ANRError e) {
    // The stack trace is rendered into text and wrapped in a new Throwable, so Crashlytics records
    // it as a non-fatal with the full trace in its message.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    FirebaseCrashlytics.getInstance().recordException(new Throwable("ANR WatchDog. " + sw));
  }

  private void initFontProvider() {
    // Asks the Google Play services font provider for the emoji font; the certificate array lets
    // the system verify that provider.
    FontRequest fontRequest =
        new FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs);
    EmojiCompat.Config config =
        new FontRequestEmojiCompatConfig(this, fontRequest).setReplaceAll(true);
    EmojiCompat.init(config);
  }
}
