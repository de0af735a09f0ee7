/*
 * Keeps the app's images as files in the app's private files directory and carries out the media
 * actions on them. saveImages hands the images to imagesDataSource, enqueues a one-time
 * SaveImagesWorker whose input data is empty, and turns that job's WorkInfo updates into a flow of
 * results. Listing, name lookup and deletion act directly on files in filesDir. A StateFlow holds
 * the current Uri, written by setUri and read through observeUri.
 */
package app.imageio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.data.ImagesDataSource
import app.di.Result
import app.di.Marker
import app.media.ActionsHandler
import app.media.ImageUtilsDefaults
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evrevia.sgraffito.domain.SaveImagesWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ui.FileSuffix
import java.io.File
import java.util.UUID

class ImageRepository(
	val appContext: Context,
	private val imagesDataSource: ImagesDataSource
) : MediaRepository, ActionsHandler {

	/**
	 * Starts as null and keeps only the latest value passed to setUri.
	 */
	private val _uri: MutableStateFlow<Uri?> = MutableStateFlow(null)

	override fun shareToPackage(
		activity: Activity,
		intent: Intent,
		author: String
	) = ImageUtilsDefaults.shareToPackage(this, activity, intent, author)

	/**
	 * The flow is cold, so each collection enqueues its own new work request. Only SUCCEEDED and
	 * FAILED emit a result; every other state, CANCELLED included, emits nothing.
	 */
	override suspend fun saveImages(images: List<ImageProperties>): Flow<Result<String>> {

		return flow {
			val workId = enqueueSaveImages(images)

			WorkManager.getInstance(appContext).getWorkInfoByIdFlow(workId)
				.collect { workInfo ->

					if (workInfo != null) {
						when (workInfo.state) {
							WorkInfo.State.SUCCEEDED -> {

								// If the worker's output has no path under this key, that is
								// reported as the same failure as a failed job.
								val filePathString = workInfo.outputData.getString("result_file_path")
								if (filePathString != null) {
									val file = File(filePathString)
									emit(Result.Success<String>(file.toUri().toString()))
								} else {
									emit(Result.Failure<String>(Marker.First.INSTANCE))
								}
							}

							WorkInfo.State.FAILED -> {
								emit(Result.Failure<String>(Marker.First.INSTANCE))
							}

							else -> {
								// Do nothing
							}
						}
					}
				}
		}
	}

	override fun setUri(uri: Uri?) {
		_uri.value = uri
	}

	/**
	 * The Boolean returned by delete() is ignored, so a file that is already missing ends
	 * silently.
	 */
	override suspend fun deleteImage(imagePath: String?) {
		try {
			// A null, non-file or unparsable path throws and is only logged.
			Uri.parse(imagePath).toFile().delete()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Reads exactly the first three suffixes; a shorter list throws, and extra entries are
	 * ignored. A suffix may match anywhere in the URI string, not only at its end. Names
	 * containing "_layer_" are dropped, and results are sorted by URI string in descending order,
	 * so img_2 comes before img_1. Returns null when filesDir cannot be listed.
	 */
	override fun filterItems(filesFiltered: List<FileSuffix>): List<Uri?>? {
		return getImageFiles()?.map { file ->
			file.toUri()
		}
			?.filter { uri ->
				val path = uri.toString()
				(path.contains(filesFiltered[0].suffix) || path.contains(filesFiltered[1].suffix) || path.contains(
					filesFiltered[2].suffix
				))
						&& !path.contains("_layer_")
			}

			?.sortedByDescending { it.toString() }
	}

	override fun getShareUri(
		activity: Activity,
		drawing: File
	): Uri {
		return ImageUtilsDefaults.getShareUri(this, activity, drawing)
	}

	override fun observeUri(): StateFlow<Uri?> = _uri

	/**
	 * Lists only the top level of filesDir, not subfolders; listFiles gives null when the
	 * directory cannot be read.
	 */
	private fun getImageFiles(): Array<File>? {
		return appContext.filesDir?.listFiles()
	}

	/**
	 * Picks the first match in listFiles order, which has no set sort order, so "bg" may resolve
	 * to bg.png or to bg_2.png.
	 */
	override fun resolveName(layerName: String): String? {
		return getImageFiles()?.firstOrNull { file ->
			file.nameWithoutExtension.startsWith(layerName)
		}?.toUri()?.toString()
	}

	/**
	 * prepareImages runs before the request is built, because the request itself carries no image
	 * data. The returned id is what saveImages observes.
	 */
	private fun enqueueSaveImages(images: List<ImageProperties>): UUID {
		imagesDataSource.prepareImages(images)

		Log.d("SaveImagesWorker", "Starting saveImagesWithWorker in ImageActionsRepositoryImpl")
		val workData = Data.Builder().apply {

		}.build()
		Log.d("SaveImagesWorker", "workData created with ${images.size} images")

		// Runs without needing a network and even on low battery.
		val workRequest = OneTimeWorkRequestBuilder<SaveImagesWorker>()
			.setConstraints(
				Constraints.Builder()
					.setRequiredNetworkType(NetworkType.NOT_REQUIRED)
					.setRequiresBatteryNotLow(false)
					.build()
			)
			.setInputData(workData)
			.build()

		Log.d("SaveImagesWorker", "workRequest created with ID: ${workRequest.id}")

		WorkManager.getInstance(appContext).enqueue(workRequest)
		Log.d("SaveImagesWorker", "Work request enqueued with ID: ${workRequest.id}")

		return workRequest.id
	}

}
