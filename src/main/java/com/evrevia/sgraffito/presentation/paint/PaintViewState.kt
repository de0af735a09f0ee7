/*
 * Each paint-screen state is one case of this sealed class. RestoreLayers carries bitmaps ready to
 * show. LoadImage and LoadLayers carry file paths and a mode to load from. Every other case is a
 * plain signal with no data, so a `when` over the class covers each outcome exactly once.
 */
package com.evrevia.sgraffito.presentation.paint

import android.graphics.Bitmap

/** What the paint screen should do next, as PaintViewModel decides it. */
sealed class PaintViewState {
    /**
     * composite is the merged picture, and layers are the separate layer bitmaps.
     */
    data class RestoreLayers(val composite: Bitmap, val layers: List<Bitmap>) : PaintViewState()

    data class LoadImage(val path: String, val mode: PaintModeType) : PaintViewState()

    data class LoadLayers(val paths: List<String>, val mode: PaintModeType) : PaintViewState()

    object ResetDrawingSize : PaintViewState()

    object NoOp : PaintViewState()

    object ShowProgress : PaintViewState()

    object SaveFailed : PaintViewState()

    object ShowAds : PaintViewState()

    object RequestRate : PaintViewState()

    object ShowInterstitial : PaintViewState()

    object NavigateBack : PaintViewState()

    object Ignore : PaintViewState()
}
