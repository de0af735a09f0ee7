/*
 * Gives any implementing class a full set of image helpers through default methods, each
 * forwarding its arguments plus the implementer itself to a static helper of the same name.
 * Loading and gallery saves report through onLoaded/onFailed or onSuccess/onFailed callbacks
 * instead of return values. File saving, view capture, monochrome conversion and share-Uri lookup
 * return their result directly. SharePlace names the share target by package.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Image loading, saving and sharing for screens and workers; every method's body is in
 * ImageUtilsDefaults, so implementers override nothing.
 */
public interface ActionsHandler {

    /** Where an image is shared; OTHER opens the system chooser. */
    enum SharePlace {
        /**
         * The only place, with a null package name, so getPackageName returns null for every value
         * that shareImageFile and shareImageUri can receive.
         */
        OTHER(null);

        private final String packageName;

        SharePlace(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    default void shareToPackage(Activity activity, Intent intent, String packageName) {
        // Passing this gives the static helper access to the implementing instance.
        ImageUtilsDefaults.shareToPackage(this, activity, intent, packageName);
    }

    default Uri getShareUri(Activity activity, File file) {
        return ImageUtilsDefaults.getShareUri(this, activity, file);
    }

    default void deleteImageUri(Uri uri) {
        ImageUtilsDefaults.deleteImageUri(this, uri);
    }

    /**
     * The Pair is raw, so callers must cast its components; their types are set by the helper.
     */
    default Pair readImageSize(Uri uri, Context context) {
        return ImageUtilsDefaults.readImageSize(this, uri, context);
    }

    /**
     * width and height go to the helper with the URL; the bitmap arrives through onLoaded and a
     * failure through onFailed, so nothing is returned here.
     */
    default void loadImageUrl(Context context, String imageUrl, int width, int height, Function1<? super Bitmap, Unit> onLoaded, Function0<Unit> onFailed) {
        ImageUtilsDefaults.loadImageUrl(this, context, imageUrl, width, height, onLoaded, onFailed);
    }

    default File saveBitmapToFile(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat compressFormat) {
        return ImageUtilsDefaults.saveBitmapToFile(this, context, bitmap, fileName, compressFormat);
    }

    default void saveImageToGallery(Context context, Uri imageUri, Function0 onSuccess, Function0 onFailed) {
        ImageUtilsDefaults.saveImageToGallery(this, context, imageUri, onSuccess, onFailed);
    }

    default void shareImageFile(Activity activity, File file, SharePlace sharePlace) {
        ImageUtilsDefaults.shareImageFile(this, activity, file, sharePlace);
    }

    default void loadBitmapFromUri(Uri uri, Context context, Function1<? super Bitmap, Unit> onLoaded, Function0<Unit> onFailed) {
        ImageUtilsDefaults.loadBitmapFromUri(this, uri, context, onLoaded, onFailed);
    }

    default void loadBitmapFromUrl(String url, Context context, Function1<? super Bitmap, Unit> onLoaded, Function0<Unit> onFailed) {
        ImageUtilsDefaults.loadBitmapFromUrl(this, url, context, onLoaded, onFailed);
    }

    default Bitmap captureView(View view) {
        return ImageUtilsDefaults.captureView(this, view);
    }

    default void shareImageUri(Activity activity, Uri uri, SharePlace sharePlace) {
        ImageUtilsDefaults.shareImageUri(this, activity, uri, sharePlace);
    }

    default Bitmap toMonochrome(Bitmap bitmap) {
        return ImageUtilsDefaults.toMonochrome(this, bitmap);
    }

    default void showShareChooser(Activity activity, Intent intent) {
        ImageUtilsDefaults.showShareChooser(this, activity, intent);
    }
}
