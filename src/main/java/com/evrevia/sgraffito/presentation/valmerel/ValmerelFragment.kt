/*
 * Scratch-art screen: it wires the tools panel to a legacy draw view over a background image, and
 * hands captured bitmaps to ValmerelViewModel for saving. On creation, it either selects the first
 * built-in background or reloads a saved drawing's background and drawing files from the edited
 * path. The view model's saveState then drives the progress bar, the rating prompt, the ad and the
 * error snackbar. Saving from the tools panel and leaving the screen both capture the same three
 * bitmaps, but only once the scratch view has a size.
 */
package com.evrevia.sgraffito.presentation.valmerel

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.ValmerelBinding
import app.ui.DeviceChecks
import app.ui.observeLiveData
import app.ui.setVisibleOrGone
import app.ui.showSnackbar
import background.Background
import com.dorroro.rate.RateActivity
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.MainActivity
import common.AnalyticsEvent
import listeners.ToolsListener
import valmerel.ValmerelFragmentArgs
import valmerel.ValmerelFragmentBase

/**
 * Scratch art: the dark coat over a background is scratched away to reveal it, or painted back.
 */
class ValmerelFragment : ValmerelFragmentBase(), ToolsListener {

    private val viewModel: ValmerelViewModel by viewModels()

    private lateinit var binding: ValmerelBinding

    /**
     * Four built-in backgrounds, wrapped as image backgrounds; the first is the default for a new
     * drawing.
     */
    private val backgrounds = listOf(
        R.drawable.scratch_background_1, R.drawable.scratch_background_2,
        R.drawable.scratch_background_3, R.drawable.scratch_background_4,
    ).map { Background.ImageBackground(it, false) }

    /**
     * When the rating screen closes, whatever its result, the ad step runs next, the same as in
     * the AppRateSet case.
     */
    private val rateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showAdIfNeeded()
    }

    /**
     * The picker returns null when the user backs out, and then the background stays as it was.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { loadBackground(it) }
    }

    /**
     * The remove-ads button shows only when the store check passes and the user is not premium.
     */
    override fun setupViews() {
        binding.toolsView.setRemoveAdsVisible(DeviceChecks.isStore() && !isPremium())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ValmerelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(AnalyticsEvent.ValmerelViewEvent.INSTANCE)
        binding.toolsView.setToolsViewListener(this)
        binding.toolsView.setBackgroundList(backgrounds)
        setupViews()
        // A null path means a new drawing; otherwise it names a saved drawing ending in "_S.jpg".
        val editedUri = ValmerelFragmentArgs.fromBundle(requireArguments()).valmerelUri
        if (editedUri == null) {
            onBackgroundSelected(backgrounds.first())
        } else {
            // Both suffixes are stripped to reach the shared base name, e.g. "art_S.jpg" gives
            // "art", which then loads "art_B.jpg" as background and "art_D.png" as the drawing.
            val base = editedUri.removeSuffix(".jpg").removeSuffix("_S")
            loadBitmapFromUri(Uri.parse("${base}_B.jpg"), requireContext(), { bitmap: Any? ->
                binding.imageBackground.setImageBitmap(bitmap as Bitmap)
            }, {})
            loadBitmapFromUri(Uri.parse("${base}_D.png"), requireContext(), { bitmap: Any? ->
                binding.drawViewLegacy.setImageBitmap(bitmap as Bitmap)
            }, {})
        }
        // The progress bar is visible only while saving. AppRateUnset opens the rating screen and
        // reaches the ad through its result; AppRateSet goes straight to the ad.
        observeLiveData(viewModel.saveState) { state ->
            binding.progressBar.setVisibleOrGone(state == SaveState.Saving)
            when (state) {
                SaveState.AppRateUnset -> rateLauncher.launch(Intent(requireContext(), RateActivity::class.java))
                SaveState.AppRateSet -> showAdIfNeeded()
                SaveState.SaveFailed -> binding.root.showSnackbar(getString(R.string.alert_image_saved_error))
                else -> Unit
            }
        }
    }

    private fun loadBackground(uri: Uri) {
        loadBitmapFromUri(uri, requireContext(), { bitmap: Any? ->
            binding.imageBackground.setImageBitmap(bitmap as Bitmap)
        }, {})
    }

    /**
     * Returns null until the scratch view is laid out, since a zero-sized view cannot be captured.
     * The triple holds the drawing, the background and the combined scratch view, in that order.
     */
    private fun capture(): Triple<Bitmap, Bitmap, Bitmap>? {
        if (binding.valmerel.width == 0 || binding.valmerel.height == 0) return null
        return Triple(
            captureBitmap(binding.drawViewLegacy),
            captureBitmap(binding.imageBackground),
            captureBitmap(binding.valmerel),
        )
    }

    /** Leaving keeps the drawing: it is saved unless it was saved already. */
    override fun onBackNavigation() {
        // The pending drawing is set before it is flushed, and navigation back happens even when
        // nothing could be captured.
        capture()?.let { (drawing, background, valmerel) ->
            viewModel.setPendingDrawing(drawing, background, valmerel)
            viewModel.flushPendingSave()
        }
        navigator.goBack()
    }

    /**
     * Whether the ad was shown or skipped, the screen is left the same way.
     */
    override fun onAdClosed() = navigator.goBack()

    override fun onAdSkipped() = navigator.goBack()

    override fun onUndo() = binding.drawViewLegacy.undo()

    override fun onRedo() = binding.drawViewLegacy.redo()

    override fun onSave() {
        capture()?.let { (drawing, background, valmerel) -> viewModel.saveDrawing(drawing, background, valmerel) }
    }

    /** The brush scratches the coat away. */
    override fun onBrushSelected() = binding.drawViewLegacy.enableScratching()

    /** The rubber paints the coat back. */
    override fun onRubberSelected() = binding.drawViewLegacy.enableCoatPainting()

    override fun onRemoveAds() {
        (activity as? MainActivity)?.launchPurchaseFlow()
    }

    override fun onSliderChanged(thickness: Float) = binding.drawViewLegacy.setBrushWidth(thickness)

    /** Opacity of the coat, from 0 to 255. */
    override fun onAlphaChanged(alpha: Float) {
        // The slider gives 0 to 255 and View alpha takes 0 to 1, so 255 gives 1.0 and 128 gives
        // about 0.5.
        binding.drawViewLegacy.alpha = alpha / 255f
    }

    /**
     * Built-in images are set at once, while gallery images load asynchronously. A gallery entry
     * with a null uri loads nothing but is still shown as selected; any other background type
     * returns before the panel is updated.
     */
    override fun onBackgroundSelected(background: Background) {
        when (background) {
            is Background.ImageBackground -> binding.imageBackground.setImageResource(background.image)
            is Background.GalleryBackground -> background.uri?.let { loadBackground(it) }
            else -> return
        }
        binding.toolsView.showBackground(background)
    }

    override fun onPickFromGallery() = photoPicker.launch("image/*")
}
