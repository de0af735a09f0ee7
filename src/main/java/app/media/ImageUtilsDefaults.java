/*
 * Image helpers for an ActionsHandler: reading an image's size, loading bitmaps through Glide,
 * saving to the app's files or to the shared gallery, sharing through send intents and turning a
 * bitmap into pure black and white. Each static method takes the handler as its first argument.
 * shareImageFile and shareImageUri call back into the handler for getShareUri and shareToPackage,
 * so a handler's own versions of those two take effect. The Glide loaders report through
 * callbacks: onLoaded receives the bitmap, or its black-and-white version for loadImageUrl, and
 * onFailed runs when Glide cannot load it.
 */
package app.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drawingpad.paint.brushes.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import kotlin.Pair;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;

public abstract class ImageUtilsDefaults {
    /**
     * Works only for file URIs, since toFile throws IllegalArgumentException for any other scheme.
     * Whether the delete succeeded is not reported.
     */
    public static void deleteImageUri(ActionsHandler imageUtils, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        androidx.core.net.UriKt.toFile(uri).delete();
    }

    /**
     * Returns the image's (width, height) in pixels, for example (1920, 1080), without decoding
     * its pixels. Returns null when the URI cannot be opened or read as an image.
     */
    public static Pair readImageSize(ActionsHandler imageUtils, Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // returns no bitmap.
            options.inJustDecodeBounds = true;
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                try {
                    BitmapFactory.decodeStream(stream, null, options);
                } catch (Throwable t) {
                    // closeFinally closes the stream and, if closing also throws, attaches that
                    // error to the original one before it is rethrown to the outer catch.
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                CloseableKt.closeFinally(stream, null);
            }
            // A stream that was null or is not an image leaves the sizes not positive, so the
            // result is null.
            if (options.outWidth > 0 && options.outHeight > 0) {
                return new Pair(Integer.valueOf(options.outWidth), Integer.valueOf(options.outHeight));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns a file into a content URI under the app's FileProvider authority. The file must lie in
     * a path that provider is configured to serve, or getUriForFile throws. A null file gives
     * null.
     */
    public static Uri getShareUri(ActionsHandler imageUtils, Activity activity, File file) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (file != null) {
            return FileProvider.getUriForFile(activity, "com.drawingpad.paint.brushes.provider", file);
        }
        return null;
    }

    /**
     * Loads the image at imageUrl, scaled with FitCenter to fit inside width by height while
     * keeping its aspect ratio, and passes its black-and-white version to onLoaded.
     * DiskCacheStrategy.DATA caches the downloaded source data rather than the scaled result.
     */
    public static void loadImageUrl(final ActionsHandler imageUtils, Context context, String imageUrl, int width, int height, final Function1 onLoaded, final Function0 onFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        ((RequestBuilder) Glide.with(context).asBitmap().load(imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation(new FitCenter())).override(width, height)).diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false from the listener lets Glide go on to deliver the bitmap
                        // to the target below.
                        return handleResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(target, "target");
                        // Returning false lets Glide go on to the target's own failure handling
                        // after onFailed has run.
                        onFailed.invoke();
                        return false;
                    }

                    public boolean handleResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        Intrinsics.checkNotNullParameter(model, "model");
                        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                        return false;
                    }
                }).into(new CustomTarget() {
                    // Nothing to release here, since the bitmap is only handed on to onLoaded.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // Glide hands over an Object; asBitmap makes it a Bitmap, so this cast
                        // holds.
                        onResourceReady((Bitmap) resource, transition);
                    }

                    public void onResourceReady(Bitmap resource, Transition transition) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        // onLoaded receives the new bitmap made by toMonochrome, not the loaded
                        // one.
                        onLoaded.invoke(toMonochrome(imageUtils, resource));
                    }
                });
    }

    /**
     * Writes the bitmap at quality 100 into the app's private files directory, replacing any
     * existing file with that name. Returns null when writing fails.
     */
    public static File saveBitmapToFile(ActionsHandler imageUtils, Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(bitmap, "image");
        Intrinsics.checkNotNullParameter(fileName, "name");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream fileOutputStream = new FileOutputStream(file)) {
            // For a lossless format such as PNG, compress ignores the quality value.
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the image at imageUri into the shared Pictures collection, then calls onSuccess or
     * onFailed. Below API level Q it writes a file directly into the public Pictures folder and
     * registers it. From Q on, it inserts a pending MediaStore entry, fills it through the content
     * resolver and then publishes it.
     */
    public static void saveImageToGallery(ActionsHandler imageUtils, Context context, Uri imageUri, Function0 onSuccess, Function0 onFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        // The pre-Q branch returns on both success and failure, so the MediaStore code below runs
        // only on Q and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // A URI with no last path segment is saved as image.jpg. An existing file of the same
            // name is overwritten.
            File file = new File(picturesDirectory, imageUri.getLastPathSegment() == null ? "image.jpg" : imageUri.getLastPathSegment());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
                // A provider that gives no stream fails the copy like a read error.
                if (inputStream == null) throw new FileNotFoundException(imageUri.toString());
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    Integer readResult = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                    Intrinsics.checkNotNull(readResult);
                    int bytesRead = readResult.intValue();
                    if (bytesRead != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    } else {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // Registering the absolute path in the _data column makes the new file
                        // appear in the media store.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", file.getAbsolutePath());
                        contentValues.put("mime_type", "image/jpeg");
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        onSuccess.invoke();
                        return;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                onFailed.invoke();
                return;
            }
        }
        // From here the image is written through MediaStore, named after the URI's last path
        // segment and marked as a JPEG whatever its actual format.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", imageUri.getLastPathSegment());
        contentValues.put("mime_type", "image/jpeg");
        // Places the image in a subfolder of Pictures named after the app.
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + context.getString(R.string.appName));
        // While is_pending is 1, the entry is hidden from other apps, so a half-written image is
        // not shown.
        contentValues.put("is_pending", (Integer) 1);
        Uri galleryUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // If the insert fails, the save has failed.
        if (galleryUri != null) {
            OutputStream outputStream;
            try {
                outputStream = context.getContentResolver().openOutputStream(galleryUri);
            } catch (FileNotFoundException e) {
                // The pending entry is dropped and the caller told of the failure.
                context.getContentResolver().delete(galleryUri, null, null);
                onFailed.invoke();
                return;
            }
            // Both streams are closed on leaving the block, including when the copy fails.
            try (outputStream; InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
                if (inputStream == null) throw new FileNotFoundException(imageUri.toString());
                byte[] buffer = new byte[1024];
                while (true) {
                    Integer readResult = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                    Intrinsics.checkNotNull(readResult);
                    int bytesRead = readResult.intValue();
                    if (bytesRead != -1) {
                        if (outputStream != null) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } else {
                        if (outputStream != null) {
                            outputStream.flush();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        // Clearing is_pending is what publishes the image. When a copy fails, the
                        // pending entry is deleted.
                        context.getContentResolver().update(galleryUri, contentValues, null, null);
                        onSuccess.invoke();
                        return;
                    }
                }
            } catch (IOException e) {
                // Removes the half-written pending entry before reporting failure.
                context.getContentResolver().delete(galleryUri, null, null);
                onFailed.invoke();
                e.printStackTrace();
            }
        } else {
            onFailed.invoke();
        }
    }

    /**
     * Shares the file through a content URI from the handler's getShareUri. When that gives null,
     * nothing is shared and no callback or error follows.
     */
    public static void shareImageFile(ActionsHandler imageUtils, Activity activity, File file, ActionsHandler.SharePlace sharePlace) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(sharePlace, "sharePlace");
        Uri shareUri = imageUtils.getShareUri(activity, file);
        if (shareUri != null) {
            shareImageUri(imageUtils, activity, shareUri, sharePlace);
        }
    }

    /**
     * Loads the bitmap at the URI through Glide and passes it unchanged to onLoaded. encodeFormat
     * makes PNG the format Glide uses when it writes a transformed bitmap to its disk cache.
     */
    public static void loadBitmapFromUri(ActionsHandler imageUtils, Uri uri, Context context, final Function1 onLoaded, final Function0 onFailed) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        ((RequestBuilder) Glide.with(context).asBitmap().load(uri.toString()).encodeFormat(Bitmap.CompressFormat.PNG))
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return handleResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(target, "target");
                        onFailed.invoke();
                        return false;
                    }

                    public boolean handleResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        Intrinsics.checkNotNullParameter(model, "model");
                        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                        return false;
                    }
                }).into(new CustomTarget() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        onResourceReady((Bitmap) resource, transition);
                    }

                    public void onResourceReady(Bitmap resource, Transition transition) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        onLoaded.invoke(resource);
                    }
                });
    }

    /**
     * Works the same way as loadBitmapFromUri, with the URL string as the Glide model.
     */
    public static void loadBitmapFromUrl(ActionsHandler imageUtils, String url, Context context, final Function1 onLoaded, final Function0 onFailed) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        ((RequestBuilder) Glide.with(context).asBitmap().load(url).encodeFormat(Bitmap.CompressFormat.PNG))
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return handleResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(target, "target");
                        onFailed.invoke();
                        return false;
                    }

                    public boolean handleResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        Intrinsics.checkNotNullParameter(model, "model");
                        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                        return false;
                    }
                }).into(new CustomTarget() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        onResourceReady((Bitmap) resource, transition);
                    }

                    public void onResourceReady(Bitmap resource, Transition transition) {
                        Intrinsics.checkNotNullParameter(resource, "resource");
                        onLoaded.invoke(resource);
                    }
                });
    }

    /**
     * Targets one app. If it is not installed, this falls back to the system chooser with the same
     * intent, no longer bound to that app.
     */
    public static void shareToPackage(ActionsHandler imageUtils, Activity activity, Intent intent, String packageName) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            showShareChooser(imageUtils, activity, intent);
        }
    }

    /**
     * Draws the view's current appearance into a new ARGB_8888 bitmap of the view's size. The view
     * must be laid out with positive width and height, or createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap captureView(ActionsHandler imageUtils, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void shareImageUri(ActionsHandler imageUtils, Activity activity, Uri uri, ActionsHandler.SharePlace sharePlace) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Called through reflection so that file URIs can go into the intent without
                // StrictMode's file-URI check throwing. If the call fails, the trace is printed
                // and sharing goes on.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]);
                Intrinsics.checkNotNullExpressionValue(m, "getMethod(...)");
                m.invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Lets the receiving app read a content URI without holding a permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // OTHER opens the system chooser. Every other SharePlace targets its own package through
        // the handler's shareToPackage.
        switch (sharePlace) {
            case OTHER:
                showShareChooser(imageUtils, activity, intent);
                break;
            default:
                imageUtils.shareToPackage(activity, intent, sharePlace.getPackageName());
                break;
        }
    }

    /**
     * Maps each pixel to opaque white or black by comparing its weighted brightness against 0.4.
     * Alpha is ignored, so a fully transparent pixel whose color bits are zero becomes black.
     */
    public static Bitmap toMonochrome(ActionsHandler imageUtils, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap monochromeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(monochromeBitmap, "createBitmap(...)");
        // Holds one int per pixel, row by row.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int i = 0;
        for (int pixel : pixels) {
            float red = ((pixel >> 16) & 255) * 0.2126f;
            // The three weights sum to 1, so luminance runs from 0 to 1. Pure red gives 0.2126 and
            // becomes black, pure green gives 0.7152 and becomes white, and grey 128,128,128 gives
            // about 0.502 and becomes white.
            float luminance = (red / 255.0f) + ((0.7152f * ((pixel >> 8) & 255)) / 255.0f) + ((0.0722f * (pixel & 255)) / 255.0f);
            // The test is strictly greater, so a luminance of exactly 0.4 becomes black.
            if (luminance > 0.4d) {
                pixels[i] = Color.WHITE;
            } else {
                pixels[i] = Color.BLACK;
            }
            i++;
        }
        monochromeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return monochromeBitmap;
    }

    /**
     * Opens the system app picker, titled with the share-image string, so the user chooses the
     * target app.
     */
    public static void showShareChooser(ActionsHandler imageUtils, Activity activity, Intent intent) {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_share_image)));
    }
}
