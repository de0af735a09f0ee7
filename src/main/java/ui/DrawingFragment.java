/*
 * Forms the shared layer of the drawing screens on top of BaseFragment. An ad controller is
 * injected through DrawingFragmentInjector, a crop launcher is registered at construction, and
 * once the view is created, Back presses are routed to the subclass's onBackNavigation. Subclasses
 * start flows through showAdIfNeeded, startCrop and showImageLoadError, and receive outcomes
 * through the abstract onAdClosed, onAdSkipped and onBackNavigation hooks. Sharing, bitmap
 * capture, analytics and permission requests are forwarded to default helpers with this fragment
 * as receiver.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.media.ActionsHandler;
import app.media.AnalyticsTargetDefaults;
import app.media.AnalyticsTarget;
import app.media.ImageUtilsDefaults;

import ads.AdsController;

import common.AnalyticsEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.drawingpad.paint.brushes.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import consent.ConsentCallbacks;

import androidx.core.view.WindowCompat;

import java.io.File;

import kotlin.Unit;

import com.canhub.cropper.CropImageContractOptions;

import permissions.PermissionRequester;
import permissions.PermissionRequesterDefaults;

import ui.CropContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the drawing screens: loads and crops images, shows ads for non-premium users and
 * restores window colors afterwards.
 */
public abstract class DrawingFragment extends BaseFragment implements ActionsHandler, PermissionRequester, ConsentCallbacks, AnalyticsTarget {
   /**
    * The companion instance has no members of its own.
    */
   public static final DrawingFragment.Companion Companion = new DrawingFragment.Companion(null);
   /**
    * Created in the constructor because AndroidX requires result launchers to be registered before
    * the fragment is created; registering later throws.
    */
   private final ActivityResultLauncher<CropImageContractOptions> cropLauncher;
   public AdsController adsRepository;

   public DrawingFragment() {
      ActivityResultLauncher<CropImageContractOptions> launcher = this.registerForActivityResult(new CropContract(), result -> handleCropResult((CropImageView.CropResult) result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.cropLauncher = launcher;
   }

   /**
    * Dialog button handler that runs the caller's retry action; the dialog and button index are
    * ignored.
    */
   private static final void onRetryClicked(Function0<Unit> onRetry, DialogInterface dialog, int which) {
      onRetry.invoke();
   }

   /**
    * Close button handler that leaves the screen through the navigator instead of only dismissing
    * the dialog.
    */
   private static final void onCloseClicked(DrawingFragment fragment, DialogInterface dialog, int which) {
      fragment.getNavigator().goBack();
   }

   /**
    * Undoes the ad's window changes using the saved colors, then calls onAdClosed; the
    * returned Unit.INSTANCE is only a completion value.
    */
   private static final Unit restoreWindowColors(Window window, int statusBarColor, int navigationBarColor, DrawingFragment fragment) {
      // Turning edge-to-edge drawing back on reverses the setDecorFitsSystemWindows(true) applied
      // in showAdIfNeeded.
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarColor);
      window.setNavigationBarColor(navigationBarColor);
      fragment.onAdClosed();
      return Unit.INSTANCE;
   }

   // The crop result itself is not used here.
   private static final void handleCropResult(CropImageView.CropResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
   }

   public abstract void onBackNavigation();

   public abstract void onAdClosed();

   /**
    * Records a non-fatal exception naming the image URL, then shows a dialog whose only exits are
    * Retry, which calls onRetry, and Close, which navigates back.
    */
   protected final void showImageLoadError(Context context, String imageUrl, Function0<Unit> onRetry) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(onRetry, "onRetry");
      FirebaseCrashlytics.getInstance().recordException(new Throwable("Error loading image: " + imageUrl));
      DrawingFragment fragment = this;
      // Not cancelable, so tapping outside the dialog or pressing Back cannot dismiss it without
      // choosing one of the two buttons.
      new MaterialAlertDialogBuilder(context)
              .setCancelable(false).setTitle(this.getString(R.string.dialog_error_loading_title))
              .setPositiveButton(R.string.dialog_retry, (dialog, which) -> onRetryClicked(onRetry, dialog, which))
              .setNegativeButton(R.string.dialog_close, (dialog, which) -> onCloseClicked(fragment, dialog, which))
              .show();
   }

   /**
    * Premium users and a missing activity both go straight to onAdSkipped; otherwise onAdClosed is
    * called after the ad closes.
    */
   protected final void showAdIfNeeded() {
      if (!this.isPremium()) {
         Activity activity = this.getActivity();
         if (activity != null) {
            Window window = activity.getWindow();
            // The colors are read before being set to black, because the restore callback needs
            // the originals; reading them afterwards would leave the bars black after the ad.
            int originalStatusBarColor = window.getStatusBarColor();
            int originalNavBarColor = window.getNavigationBarColor();
            // While the ad shows, the window fits system windows and both bars are black.
            WindowCompat.setDecorFitsSystemWindows(window, true);
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
            DrawingFragment fragment = this;
            // The restore lambda captures the window and the saved colors, so onAdClosed runs only
            // when the ad controller invokes this callback.
            getAdsRepository().showAd(() -> restoreWindowColors(window, originalStatusBarColor, originalNavBarColor, fragment));
            return;
         }

         // Without an activity there is no window to change, so the ad is skipped.
         this.onAdSkipped();
         return;
      }
      this.onAdSkipped();
   }

   /**
    * Launches the crop screen with the gallery as the only image source. For example,
    * startCrop(16, 9, true) keeps the crop window at 16:9.
    */
   protected final void startCrop(int aspectRatioX, int aspectRatioY, boolean fixAspectRatio) {
      try {
         ActivityResultLauncher<CropImageContractOptions> launcher = this.cropLauncher;
         CropImageView.RequestSizeOptions requestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
         CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
         CropImageOptions options = new CropImageOptions();
         options.imageSourceIncludeGallery = true;
         options.imageSourceIncludeCamera = false;
         options.guidelines = guidelines;
         // A zero padding ratio starts the crop window with no inset from the image edges.
         options.initialCropWindowPaddingRatio = 0.0F;
         options.fixAspectRatio = fixAspectRatio;
         options.aspectRatioX = aspectRatioX;
         options.aspectRatioY = aspectRatioY;
         options.outputRequestSizeOptions = requestSizeOptions;
         launcher.launch(new CropImageContractOptions(null, options));
      } catch (Exception e) {
         ActivityResultLauncher<CropImageContractOptions> launcher = this.cropLauncher;
         CropImageOptions options = new CropImageOptions();
         options.imageSourceIncludeGallery = true;
         options.imageSourceIncludeCamera = false;
         options.fixAspectRatio = fixAspectRatio;
         options.aspectRatioX = aspectRatioX;
         options.aspectRatioY = aspectRatioY;
         launcher.launch(new CropImageContractOptions(null, options));
      }

   }

   /**
    * Forwards to the shared permission helper with this fragment as receiver.
    */
   public void requestStoragePermission(Activity context, Function0 permissionLauncher, Function1 onPermissionDenied) {
      PermissionRequesterDefaults.requestStoragePermission(this, context, permissionLauncher, onPermissionDenied);
   }


   public abstract void onAdSkipped();

   /**
    * Captures the given view as a bitmap through the shared image helper.
    */
   public Bitmap captureBitmap(View selectedStrokesView) {
      return ImageUtilsDefaults.captureView(this, selectedStrokesView);
   }

   public void logEvent(AnalyticsEvent action) {
      AnalyticsTargetDefaults.logEvent(this, action);
   }

   @Override
   public void shareToPackage(Activity context, Intent intent, String packageName) {
      ImageUtilsDefaults.shareToPackage(this, context, intent, packageName);
   }

   @Override
   public Uri getShareUri(Activity context, File bitmap) {
      return ImageUtilsDefaults.getShareUri(this, context, bitmap);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // Because the callback is bound to the view lifecycle, it is removed when the view is
      // destroyed and added again on the next onViewCreated. Registered as enabled, it consumes
      // Back presses while the view is alive, unless a callback added later handles them first.
      onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            DrawingFragment.this.onBackNavigation();
         }
      });
   }

   /**
    * Throws through Intrinsics when DrawingFragmentInjector never set the field.
    */
   public final AdsController getAdsRepository() {
      AdsController repository = this.adsRepository;
      if (repository != null) {
         return repository;
      }
      Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
      return null;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
