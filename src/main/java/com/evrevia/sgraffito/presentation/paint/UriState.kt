package com.evrevia.sgraffito.presentation.paint

import android.net.Uri

/** An image for the paint screen to load: a picked photo, or an image to insert as a layer. */
sealed class UriState {
    /**
     * Both kinds carry the uri, so callers can read it without matching on the kind.
     */
    abstract val uri: Uri

    data class Photo(override val uri: Uri) : UriState()

    data class Drawing(override val uri: Uri) : UriState()
}
