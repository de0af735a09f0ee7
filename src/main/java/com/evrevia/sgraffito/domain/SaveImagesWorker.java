/*
 * Background job that writes each image held by the shared ImagesDataSource to a file, then
 * empties the data source and returns the first saved file's absolute path as output under
 * "result_file_path". Only the file from index 0 counts: when the list is empty or that first save
 * returns null, the job fails with an "error_message" even if later saves succeed. Any exception
 * also ends in failure, with the exception message added to the error text. Saving, sharing and
 * share Uri creation all go to ImageUtilsDefaults, with this worker passed as the ActionsHandler.
 */
package com.evrevia.sgraffito.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.data.ImagesDataSource;
import app.imageio.ImageProperties;
import app.media.ActionsHandler;
import app.media.ImageUtilsDefaults;

import java.io.File;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImagesWorker extends CoroutineWorker implements ActionsHandler {
  private final ImagesDataSource imagesDataSource;
  public static final SaveImagesWorker.Companion companion = new SaveImagesWorker.Companion((DefaultConstructorMarker)null);

  /**
   * Each argument is checked, and a null one throws before the worker is built.
   */
  public SaveImagesWorker(Context context, WorkerParameters workerParams, ImagesDataSource imagesDataSource) {
    super(context, workerParams);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    Intrinsics.checkNotNullParameter(imagesDataSource, "imagesDataSource");
    this.imagesDataSource = imagesDataSource;
  }

  @Override
  public void shareToPackage(Activity activity, Intent intent, String packageName) {
    ImageUtilsDefaults.shareToPackage(this, activity, intent, packageName);
  }

  @Override
  public Object doWork(Continuation<? super Result> completion) {
    try {
      Result result;
      File firstFile = null;
      int index = 0;

      // index counts items only so that the first one can be told apart from the rest.
      for(Iterator iterator = ((Iterable)this.imagesDataSource.getImages()).iterator(); iterator.hasNext(); ++index) {
        Object item = iterator.next();
        // Overflow guard: index can only turn negative after more than Integer.MAX_VALUE items.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }

        ImageProperties imageProperties = (ImageProperties)item;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The three name parts are joined with no separator, so name "a", type "b" and compress
        // type "c" give the file name "abc".
        File file = this.saveBitmap(applicationContext, imageProperties.getBitmap(), imageProperties.getImageName() + imageProperties.getImageType() + imageProperties.getCompressType(), imageProperties.getCompressFormat());
        // The first saved image is the one reported as the result.
        if (index == 0) {
          firstFile = file;
        }

        StringBuilder message = (new StringBuilder()).append("image saved: ");
        String path;
        // A null file is logged as "image saved: null" and the loop goes on rather than failing.
        if (file != null) {
          File savedFile = file;
          String absolutePath = savedFile.getAbsolutePath();
          path = absolutePath;
        } else {
          path = null;
        }

        Log.d("SaveImagesWorker", message.append(path).toString());
      }

      // The images are cleared even when some saves returned null; an exception thrown inside the
      // loop skips this step and leaves them in place.
      this.imagesDataSource.setImages(CollectionsKt.emptyList());
      if (firstFile != null) {
        Log.d("SaveImagesWorker", "Work success file.absolutePath: " + firstFile.getAbsolutePath());
        // Only the first file's path goes into the output; any later files appear only in the log.
        Pair[] resultPairs = new Pair[]{TuplesKt.to("result_file_path", firstFile.getAbsolutePath())};
        androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
        Pair pair = resultPairs[0];
        dataBuilder.put((String)pair.getFirst(), pair.getSecond());

        result = Result.success(dataBuilder.build());
        if (result != null) {
          return result;
        }
      }

      // Reached when the list was empty or the first save gave no file.
      Pair[] errorPairs = new Pair[]{TuplesKt.to("error_message", "Failed to save images")};
      androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
      Pair pair = errorPairs[0];
      dataBuilder.put((String)pair.getFirst(), pair.getSecond());

      result = Result.failure(dataBuilder.build());
      Intrinsics.checkNotNullExpressionValue(result, "failure(...)");
      return result;
    } catch (Exception exception) {
      Exception e = exception;
      Log.d("SaveImagesWorker", "Work error: " + e.getMessage());
      Pair[] errorPairs = new Pair[]{TuplesKt.to("error_message", "Error saving images: " + e.getMessage())};
      androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
      Pair pair = errorPairs[0];
      dataBuilder.put((String)pair.getFirst(), pair.getSecond());

      Result failure = Result.failure(dataBuilder.build());
      Intrinsics.checkNotNull(failure);
      return failure;
    }
  }

  @Override
  public Uri getShareUri(Activity activity, File file) {
    return ImageUtilsDefaults.getShareUri(this, activity, file);
  }

  public File saveBitmap(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) {
    return ImageUtilsDefaults.saveBitmapToFile(this, context, bitmap, name, format);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
