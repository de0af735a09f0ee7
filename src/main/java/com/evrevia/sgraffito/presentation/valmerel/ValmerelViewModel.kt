/*
 * Saves a drawing as three image files sharing one timestamp and reports progress through a
 * save-state LiveData. Both saveDrawing and flushPendingSave go through saveImages, which hands
 * the files to the media repository. On success, onSaveCompleted deletes the files named by the
 * "valmerelUri" saved-state argument, sets imageSaved and picks the next state from the "appRate"
 * preference. A drawing can be buffered with setPendingDrawing and written later by
 * flushPendingSave, which drops it without saving once a save has succeeded. Separately, an init
 * block forwards each non-null path from the repository's observeUri into savedUri.
 */
package com.evrevia.sgraffito.presentation.valmerel

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.Result
import app.imageio.ImageProperties
import app.imageio.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import common.SingleEventLiveData
import preferences.PreferencesRepository
import ui.FileSuffix

class ValmerelViewModel(savedStateHandle: SavedStateHandle, private val sharedPreferencesRepository: PreferencesRepository,
    private val imageActionsRepository: MediaRepository
): ViewModel() {

    /**
     * Set only by onSaveCompleted and never reset, so after one successful save flushPendingSave
     * stops writing buffered drawings.
     */
    private var imageSaved = false
    private val _saveState = SingleEventLiveData<SaveState>()
    val saveState: LiveData<SaveState> get() = _saveState
    private val _savedUri = MutableLiveData<Uri>()
    val savedUri: LiveData<Uri> get() = _savedUri
    /**
     * Lazy, so the saved-state argument is read on the first cleanup rather than at construction.
     */
    private val valmerelUri by lazy { readValmerelUri(savedStateHandle) }
    /**
     * Computed once on first use, so every save from this ViewModel reuses the same base name, not
     * a fresh one per save.
     */
    private val timestamp by lazy { currentTimestamp() }

    private var pendingDrawing: TempDrawingState? = null // held until flushPendingSave writes it out
    /**
     * Holds the value of the last Result.Success from the repository; it stays null until a save
     * succeeds.
     */
    var savedImageName: String? = null



    /**
     * Runs before the second init block below, because Kotlin runs initializers in the order they
     * appear.
     */
    init {
        _saveState.value = SaveState.Initial
    }

    fun setStateIdle() {
        _saveState.value = SaveState.Idle
    }

    fun refreshAppRate() {
        updateAppRate()
    }


    /**
     * Saves the buffered drawing as a save from the screen does, so imageSaved and the app-rate
     * state follow it.
     */
    fun flushPendingSave() { // saves the buffered drawing unless it was already saved
        // Without a buffered drawing this does nothing. With one, it saves only if imageSaved is
        // false, and it clears the buffer in both cases.
        pendingDrawing?.let { drawing ->
            if (!imageSaved) {
                saveImages(
                    drawing.drawingViewBitmap,
                    drawing.imageBackgroundBitmap,
                    drawing.valmerelBitmap,
                    onSuccess = ::onSaveCompleted,
                )
            }
            // Cleared right after launching the save; the save itself keeps its own references to
            // the three bitmaps.
            pendingDrawing = null
        }
    }

    fun setPendingDrawing(
        drawingViewBitmap: Bitmap,
        imageBackgroundBitmap: Bitmap,
        valmerelBitmap: Bitmap
    ) {
        // Replaces any earlier buffer, so only the latest drawing is kept.
        pendingDrawing = TempDrawingState(
            drawingViewBitmap = drawingViewBitmap,
            imageBackgroundBitmap = imageBackgroundBitmap,
            valmerelBitmap = valmerelBitmap
        )
    }

    fun updatePendingDrawing(
        drawingViewBitmap: Bitmap,
        imageBackgroundBitmap: Bitmap,
        valmerelBitmap: Bitmap
    ) {
        setPendingDrawing(drawingViewBitmap, imageBackgroundBitmap, valmerelBitmap)
    }

    private fun saveImages(
        drawing: Bitmap,
        background: Bitmap,
        valmerel: Bitmap,
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // Runs in viewModelScope, so collection stops if the ViewModel is cleared before the
        // repository finishes.
        viewModelScope.launch {
            // All three files use the same timestamp and differ only by suffix and extension. The
            // valmerel and background images are JPEG and the drawing is PNG.
            val imageList = listOf(
                ImageProperties(
                    valmerel,
                    timestamp,
                    Bitmap.CompressFormat.JPEG,
                    FileSuffix.VALMEREL.suffix,
                    ".jpg"
                ),
                ImageProperties(drawing, timestamp, Bitmap.CompressFormat.PNG, "_D", ".png"),
                ImageProperties(
                    background,
                    timestamp,
                    Bitmap.CompressFormat.JPEG,
                    "_B",
                    ".jpg"
                )
            )
            // onSuccess or onError runs once for each result the flow emits, not once per call.
            imageActionsRepository.saveImages(imageList).collect { result ->
                when (result) {
                    is Result.Success -> {
                        savedImageName =  result.get()
                        Log.d("SaveImagesWorker", "Images saved successfully: $savedImageName")
                        onSuccess()
                    }

                    is Result.Failure -> {
                        Log.e("SaveImagesWorker", "Error saving images")
                        onError()
                    }
                }
            }
        }
    }

    /**
     * Sets Saving on the calling thread before the save starts, so observers see it before any
     * result.
     */
    fun saveDrawing(
        drawingViewBitmap: Bitmap,
        imageBackgroundBitmap: Bitmap,
        valmerelBitmap: Bitmap
    ) {
        // onSaveCompleted moves the state on from Saving, through updateAppRate; an error moves it
        // to SaveFailed.
        _saveState.value = SaveState.Saving
        saveImages(
            drawing = drawingViewBitmap,
            background = imageBackgroundBitmap,
            valmerel = valmerelBitmap,
            onSuccess = ::onSaveCompleted,
            onError = ::noOpFailure
        )
    }

    private fun onSaveCompleted() {
        // Deletes the old files before imageSaved and the state change. The deletion is only
        // launched here, so it can still be running when the state changes.
        cleanupTempFiles()
        imageSaved = true
        updateAppRate()
    }

    private fun noOpFailure() {
        _saveState.value = SaveState.SaveFailed
    }

    /**
     * For example, if valmerelUri is "/p/170" plus the valmerel suffix plus ".jpg", the base is
     * "/p/170". The files deleted are that name and "/p/170_B.jpg" and "/p/170_D.png".
     */
    private fun cleanupTempFiles() {
        // Strips the valmerel suffix and ".jpg" to get the shared base path; with no valmerelUri
        // passed in there are no earlier files to delete.
        val baseDrawingPath = valmerelUri?.replace(FileSuffix.VALMEREL.suffix, "")?.replace(".jpg", "") ?: return
        // GlobalScope is not tied to the ViewModel, so the three deletes continue after it is
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            imageActionsRepository.deleteImage("$baseDrawingPath${FileSuffix.VALMEREL.suffix}.jpg")
            imageActionsRepository.deleteImage("${baseDrawingPath}_B.jpg")
            imageActionsRepository.deleteImage("${baseDrawingPath}_D.png")
        }
    }

    private fun updateAppRate() {
        // A stored -1 maps to AppRateUnset and 1 to AppRateSet; any other value maps to Idle.
        _saveState.value = when (sharedPreferencesRepository.getInt("appRate")) {
            -1 -> SaveState.AppRateUnset
            1 -> SaveState.AppRateSet
            else -> SaveState.Idle
        }
    }

    /**
     * Milliseconds since the epoch as a decimal string, which becomes the shared file base name.
     */
    private fun currentTimestamp(): String = Date().time.toString()

    private fun readValmerelUri(savedStateHandle: SavedStateHandle): String? =
        savedStateHandle.get<String>("valmerelUri")


    init {
        viewModelScope.launch {
            imageActionsRepository.observeUri().collect { imagePath ->
                imagePath?.let {
                    // Only non-null paths are published, and each one is followed by
                    // setUri(null).
                    _savedUri.value = it
                    // Resetting the repository's value to null lets the same path be published
                    // again later. The null that comes back is skipped by the let above.
                    imageActionsRepository.setUri(null)
                }
            }
        }
    }

    fun setStateIdle2() {
        // Same effect as setStateIdle.
        _saveState.value = SaveState.Idle
    }

    /**
     * Keeps the three bitmaps that saveImages needs, in the same roles, until flushPendingSave
     * uses them.
     */
    private data class TempDrawingState(
        val drawingViewBitmap: Bitmap,
        val imageBackgroundBitmap: Bitmap,
        val valmerelBitmap: Bitmap
    )

}
