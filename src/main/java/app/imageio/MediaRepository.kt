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

    /** The Uri most recently handed over with [setUri]. */
    fun observeUri(): StateFlow<Uri?>

    /** Deletes the file at the given path. */
    suspend fun deleteImage(imagePath: String?)

    suspend fun saveImages(images: List<ImageProperties>): Flow<Result<String>>

    /**
     * Replaces the value observeUri emits; null is accepted.
     */
    fun setUri(uri: Uri?)

    /**
     * Both the returned list and its entries may be null.
     */
    fun filterItems(filesFiltered: List<FileSuffix>): List<Uri?>?

    fun resolveName(layerName: String): String?
}
