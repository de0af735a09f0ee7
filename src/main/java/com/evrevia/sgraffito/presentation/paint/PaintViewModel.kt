/*
 * Drives the paint screen: it reads the source URI and paint mode from saved state, relays
 * repository URIs into a StateFlow, and publishes one-shot view states. Loading either restores a
 * canvas cached in memory or probes for layer files next to the source image. A save publishes
 * ShowProgress and writes the composite and every layer through the repository. On success it
 * records the path, deletes the source image and its layers, and moves on to the rating or ad
 * state.
 */
package com.evrevia.sgraffito.presentation.paint

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imageio.ImageProperties
import app.imageio.MediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import common.SingleEventLiveData
import preferences.PreferencesRepository
import app.di.Result
import java.io.File
import java.util.Date

class PaintViewModel(
    savedStateHandle: SavedStateHandle,
    private val sharedPreferencesRepository: PreferencesRepository,
    private val imageActionsRepository: MediaRepository,
) : ViewModel() {
    private val uiState: SingleEventLiveData<PaintViewState> = SingleEventLiveData()

    /**
     * Starts as null, which observers skip, until the init collector fills it.
     */
    private val uriState = MutableStateFlow<UriState?>(null)

    /**
     * Read on first use. When neither this nor the loaded path is present, loading takes the
     * no-path branch of publishImageState.
     */
    private val sourceUri: String? by lazy { readSourceUri(savedStateHandle) }
    private val paintMode: PaintModeType by lazy { readPaintMode(savedStateHandle) }
    /**
     * Fixed at first access, so every save from this ViewModel uses the same base file name.
     */
    private val timestamp: String by lazy { currentTimestamp() }
    private var savedPath: String? = null

    /**
     * Reading paintMode here forces the saved-state lookup during construction, so the
     * paintModeType key must be present.
     */
    private var photoMode: Boolean = paintMode == PaintModeType.PHOTO

    /**
     * In-memory copy of the canvas, which onImageLoaded consumes once in drawing mode.
     */
    private var pendingDrawing: TempDrawingState? = null
    /**
     * Becomes true only after a successful save. From then on, cacheDrawingState ignores new
     * bitmaps.
     */
    private var saveRequested: Boolean = false

    private data class TempDrawingState(
        val compositeBitmap: Bitmap,
        val layerBitmaps: List<Bitmap>,
    )

    fun getUriState(): StateFlow<UriState?> = uriState

    fun getSavedPath(): String? = savedPath

    init {
        viewModelScope.launch {
            // Null items are skipped. The first URI becomes Photo only in photo mode, and
            // photoMode then turns false, so every later URI becomes Drawing. After each URI is
            // consumed, null is handed back to setUri.
            imageActionsRepository.observeUri().collect { item ->
                item?.let {
                    uriState.value = if (photoMode) {
                        UriState.Photo(it)
                    } else {
                        UriState.Drawing(it)
                    }
                    photoMode = false
                    imageActionsRepository.setUri(null)
                }
            }
        }
    }

    fun getStateLiveData(): LiveData<PaintViewState> = uiState

    /** An image picked to insert: it reaches the screen as the next UriState. */
    fun onImagePicked(uri: Uri) = imageActionsRepository.setUri(uri)

    fun onImageLoaded(
        imagePath: String?,
        isDrawingMode: Boolean,
    ) {
        // In drawing mode with a cached canvas, this publishes RestoreLayers and drops the cache,
        // so a second load falls through to the path lookup. Otherwise it publishes imagePath, or
        // sourceUri when imagePath is null.
        if (isDrawingMode) {
            val cached = pendingDrawing
            if (cached != null) {
                uiState.value = PaintViewState.RestoreLayers(
                    composite = cached.compositeBitmap,
                    layers = cached.layerBitmaps,
                )
                pendingDrawing = null
                return
            }
        }
        publishImageState(imagePath ?: sourceUri)
    }

    fun cacheDrawingState(
        drawingViewBitmap: Bitmap,
        layerBitmaps: List<Bitmap>,
    ) {
        // Unlike setCompositeState, which always replaces the cache, this stops caching once a
        // save has succeeded.
        if (!saveRequested) {
            pendingDrawing = TempDrawingState(
                compositeBitmap = drawingViewBitmap,
                layerBitmaps = layerBitmaps,
            )
        }
    }

    fun onDiscard() {
        uiState.value = PaintViewState.Ignore
    }

    fun onReset() {
        uiState.value = PaintViewState.Ignore
    }

    /** The rating prompt has closed, answered or not: the screen goes on as after an answer. */
    fun onRateRequested() {
        uiState.value = PaintViewState.ShowAds
    }

    fun onHidden() {
        // No-op.
    }

    fun setCompositeState(
        compositeBitmap: Bitmap,
        layerBitmaps: List<Bitmap>,
    ) {
        pendingDrawing = TempDrawingState(
            compositeBitmap = compositeBitmap,
            layerBitmaps = layerBitmaps,
        )
    }

    /**
     * Saves the current composite and layer bitmaps.
     */
    fun onSaveRequested(
        compositeBitmap: Bitmap,
        layerBitmaps: List<Bitmap>,
    ) {
        // Saving is published before the write starts; a failure replaces it with SaveFailed.
        uiState.value = PaintViewState.ShowProgress
        // Returns at once. The write runs in viewModelScope, and its callbacks set the next state.
        saveImagesWithCallbacks(
            layerBitmaps = layerBitmaps,
            drawingViewBitmap = compositeBitmap,
            onSuccess = { onSaveComplete() },
            onFailure = { uiState.value = PaintViewState.SaveFailed },
        )
    }

    /**
     * Post-save clean-up and UI state updates.
     */
    private fun onSaveComplete() {
        // Deletion is launched as a coroutine, so the rate or ad state may be published before the
        // source files are gone.
        deleteSourceImages()
        saveRequested = true
        updateRateState()
    }

    private fun saveImagesWithCallbacks(
        layerBitmaps: List<Bitmap>,
        drawingViewBitmap: Bitmap,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        saveMultipleImages(drawingViewBitmap, layerBitmaps, onSuccess, onFailure)
    }

    /**
     * Probes for saved layers by name. For a file named base plus the mode suffix, it asks
     * resolveName for base_layer_1 plus the suffix, then base_layer_2, and so on. It stops at the
     * first name that gives null. Numbering from 1 matches saveMultipleImages. An unparsable URI
     * path gives an empty list.
     */
    fun listLayerUris(mainImageUri: String): List<String> {
        val mainFile = Uri.parse(mainImageUri).path?.let { File(it) }
        val extension = getPaintMode().fileSuffix

        val baseName = mainFile?.let { it.nameWithoutExtension.removeSuffix(extension) } ?: run {
            return emptyList()
        }

        return buildList {
            var layerIndex = 1
            while (true) {
                val fileName = "${baseName}_layer_$layerIndex$extension"
                val uri: String = imageActionsRepository.resolveName(fileName) ?: break
                add(uri)
                layerIndex += 1
            }
        }
    }

    fun setSavedPath(path: String?) {
        savedPath = path
    }

    private fun readSourceUri(savedStateHandle: SavedStateHandle): String? = savedStateHandle.get<String>("valmerelUri")

    /**
     * The !! throws when the key is absent.
     */
    private fun readPaintMode(savedStateHandle: SavedStateHandle): PaintModeType = savedStateHandle.get<PaintModeType>("paintModeType")!!

    private fun currentTimestamp(): String = Date().time.toString()

    /**
     * Does nothing without a source URI. Otherwise, in one coroutine, it deletes the source image
     * and then each layer that listLayerUris finds for it.
     */
    private fun deleteSourceImages() {
        getSourceUri()?.let { uri ->
            viewModelScope.launch {
                imageActionsRepository.deleteImage(uri)
                listLayerUris(uri).forEach { layerUri ->
                    imageActionsRepository.deleteImage(layerUri)
                }
            }
        }
    }

    @JvmName("timestampValue")
    private fun getTimestamp(): String = timestamp

    @JvmName("sourceUriValue")
    private fun getSourceUri(): String? = sourceUri

    @JvmName("paintModeValue")
    private fun getPaintMode(): PaintModeType = paintMode

    /**
     * A path with resolved layers gives LoadLayers, and a path without them gives LoadImage. No
     * path gives ResetDrawingSize in photo mode and NoOp in any other mode.
     */
    private fun publishImageState(imagePath: String?) {
        val newState = if (imagePath != null) {
            val layers = listLayerUris(imagePath)
            if (layers.isNotEmpty()) {
                PaintViewState.LoadLayers(
                    paths = layers,
                    mode = getPaintMode(),
                )
            } else {
                PaintViewState.LoadImage(
                    path = imagePath,
                    mode = getPaintMode(),
                )
            }
        } else {
            if (getPaintMode() == PaintModeType.PHOTO) {
                PaintViewState.ResetDrawingSize
            } else {
                PaintViewState.NoOp
            }
        }
        uiState.value = newState
    }

    private fun updateRateState() {
        val rateCode = sharedPreferencesRepository.getInt("appRate")
        // An unanswered prompt (-1) asks for a rating; once answered the screen goes on to the ad
        // and the saved image.
        uiState.value = when (rateCode) {
            -1 -> PaintViewState.RequestRate
            else -> PaintViewState.ShowAds
        }
    }

    private fun saveMultipleImages(
        drawingViewBitmap: Bitmap,
        layerBitmaps: List<Bitmap>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        Log.d("SaveImagesWorker", "saveMultipleImages called with ${layerBitmaps.size} layers")
        // Example: two layers give three entries. The composite is named by the timestamp, and the
        // layers are named timestamp_layer_1 and timestamp_layer_2. Each is a PNG with the mode's
        // file suffix.
        val imagesToSave = mutableListOf<ImageProperties>()

        // Add the main drawing bitmap
        imagesToSave.add(
            ImageProperties(
                drawingViewBitmap,
                getTimestamp(),
                Bitmap.CompressFormat.PNG,
                getPaintMode().fileSuffix,
                ".png",
            ),
        )

        // Add each layer bitmap
        layerBitmaps.forEachIndexed { index, bitmap ->
            imagesToSave.add(
                ImageProperties(
                    bitmap,
                    "${getTimestamp()}_layer_${index + 1}",
                    Bitmap.CompressFormat.PNG,
                    getPaintMode().fileSuffix,
                    ".png",
                ),
            )
        }

        // The collection runs in viewModelScope, so clearing the ViewModel cancels it and neither
        // callback runs afterward.
        viewModelScope.launch {
            Log.d("SaveImagesWorker", "saveImagesWithWorker called with ${imagesToSave.size} images")
            val imagesFlow = imageActionsRepository.saveImages(imagesToSave)
            imagesFlow.collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Each Success emission stores its value, cast to String, before onSuccess
                        // runs, so getSavedPath already holds it when the success state is
                        // published.
                        setSavedPath(result.get() as String)
                        Log.d("SaveImagesWorker", "Images saved successfully: ${getSavedPath()}")
                        onSuccess()
                    }

                    is Result.Failure -> {
                        Log.e("SaveImagesWorker", "Error saving images")
                        onFailure()
                    }
                }
            }
        }
    }
}
