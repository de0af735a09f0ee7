package items

import android.net.Uri

/** A gallery tile: a saved drawing, or an ad slot between drawings. */
sealed class GalleryItem {
    data class Photo(val uri: Uri) : GalleryItem()

    /**
     * Holds no data, and every separator is the same instance.
     */
    object Separator : GalleryItem()
}
