package gallery

import android.net.Uri

/** What the gallery shows: the saved drawings, newest first, and whether "new" is offered. */
data class GalleryState(val valmerelUris: List<Uri>?, val newButtonVisible: Boolean)
