package app.imageio

import android.net.Uri
import app.di.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.FileSuffix

/**
 * Saved drawings in app storage and the Uri of the image the paint screen should load next.
 */
interface MediaRepository {

    /** The Uri most recently handed over with [clearUri]. */
    fun observeItems(): StateFlow<Uri?>

    /** Deletes the file at the given path. */
    suspend fun loadImage(imagePath: String?)

    suspend fun saveImages(images: List<ImageProperties>): Flow<Result<String>>

    fun clearUri(uri: Uri?)

    fun filterItems(filesFiltered: List<FileSuffix>): List<Uri?>?

    fun resolveName(layerName: String): String?
}
