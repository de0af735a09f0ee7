/*
 * Runs a layered drawing screen: it turns a base bitmap into a layer stack and an undo history,
 * builds every drawing tool around them, and sends toolbar and layer-list actions through that
 * history as commands. View-model states pick the starting content (a picked image, a coloring
 * page, a list of layer files, restored layers or a blank canvas), and each path ends in
 * setupDrawing. Each call to setupDrawing replaces commandManager, layerManager, the workspace and
 * all tools, so the previous ones are dropped. Handlers that can run before the first setup check
 * isInitialized first. When the user leaves, pauses or the state is saved, the flattened image and
 * the per-layer bitmaps are passed back to the view model.
 */
package com.evrevia.sgraffito.presentation.paint

import android.app.Activity
import android.app.AlertDialog
import app.providers.AppModule
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import common.AnalyticsEvent
import paint.PaintArgs
import colorpicker.ColorListener
import colorpicker.ColorContent
import com.drawingpad.paint.brushes.R
import com.dorroro.rate.RateActivity
import com.evrevia.sgraffito.components.draw.DrawingSurface
import com.evrevia.sgraffito.components.picker.ColorPickerDialog
import com.evrevia.sgraffito.presentation.MainActivity
import layers.AddLayerCommand
import layers.DeleteLayerCommand
import layers.MoveLayerCommand
import layers.SwitchLayerCommand
import layers.ToggleVisibilityCommand
import consent.ConsentCallbacks
import app.binding.PaintBinding
import app.ui.animateVisibility
import app.ui.doOnGlobalLayoutWithSize
import app.ui.doOnPreDraw
import app.ui.DeviceChecks.isStore
import app.ui.makeGone
import app.ui.makeVisible
import app.ui.observeLiveData
import app.ui.setDebouncedClickListener
import app.ui.setVisibleOrGone
import app.ui.showSnackbar
import app.fonts.FontStyle
import app.draw.command.CommandHistory
import app.draw.command.CommandListener
import kotlinx.coroutines.launch
import app.layers.LayerDragCallback
import app.layers.LayerListAdapter
import app.layers.LayerStack
import app.layers.LayerState
import canvas.Perspective
import toolbar.ToolsListener
import app.tools.BrushTool
import app.tools.FillTool
import app.tools.EyedropperTool
import app.tools.Brush
import app.tools.ImageTransformTool
import app.tools.PerspectiveHandleTool
import app.tools.ShapeTool
import app.tools.TextTool
import app.tools.ToolPainter
import app.tools.ToolType
import app.tools.TouchTool
import workspace.DefaultWorkspace
import workspace.Workspace

/**
 * Also implements ConsentCallbacks, so the ad flow comes back through onAdClosed and onAdSkipped,
 * both of which lead to the same navigation after a save.
 */
class PaintFragment :
    PaintFragmentBase(),
    ConsentCallbacks {

    private companion object {
        /**
         * Preference key for the last chosen brush color. loadSavedColor reads it and
         * pushRecentColor writes it.
         */
        const val SAVED_COLOR_KEY = "savedColor"
    }

    /**
     * This class never assigns these three lateinit brushes. They must be set before
     * onViewCreated, which binds the preview, and before setupDrawing builds the BrushTool.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var handleBrushDrawUseCase: Brush
    lateinit var handlePreviewBrushDrawUseCase: Brush
    lateinit var updateTextureUseCase: ToolPainter

    private lateinit var zoomTool: PerspectiveHandleTool
    private lateinit var layersAdapter: LayerListAdapter
    /**
     * Recent colors shown in the color picker. onViewCreated fills it with the palette once, and
     * setBrushColor keeps its length fixed from then on.
     */
    private val recentColors = ArrayList<ColorContent>()
    /**
     * The list is built on first access and cached. If no context exists at that moment, the
     * single-black fallback list stays for the fragment's lifetime.
     */
    private val paletteColors by lazy { createPaletteColors() }
    /**
     * Height reserved below the drawing for the ad banner. setupDrawing recomputes it on every
     * setup.
     */
    private var bannerHeight = 0
    /**
     * The bottom values below are the layout's own padding and margins, captured once in
     * onViewCreated. applyWindowInsets adds the current inset to these base values, so repeated
     * inset dispatches never stack.
     */
    private var insetTop = 0
    private var toolsPaddingBottom = 0
    private var rootPaddingBottom = 0
    private var layersBottomMargin = 0
    private var drawViewBottomMargin = 0
    private lateinit var binding: PaintBinding
    private lateinit var layerManager: LayerStack
    private lateinit var fillTool: FillTool
    private val viewModel: PaintViewModel by viewModels()
    private val paintArgs: PaintArgs by navArgs()
    /**
     * Null is returned when the user backs out of the picker, and that case is ignored. A picked
     * image goes to the view model, not straight to a tool.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.onImagePicked(it) }
    }
    /**
     * The activity result is not inspected. Any return from the rate screen reports
     * onRateRequested.
     */
    private val rateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onRateRequested()
    }

    /**
     * Called when loading an image fails. The error dialog's action retries with the same
     * arguments, so each failure can be retried without limit.
     */
    private fun confirmLoadUri(uri: Uri, onDone: () -> Unit, toolsBarCollapsed: Boolean) =
        showImageLoadError(requireContext(), uri.toString()) {
            loadImageUri(uri, onDone, toolsBarCollapsed)
        }

    /**
     * Replaced on every setupDrawing, together with the tools that hold it.
     */
    private lateinit var commandManager: CommandHistory
    /**
     * The last non-eraser brush type, restored by onBrushSwitched. It stays null until the eraser
     * is picked for the first time.
     */
    private var currentBrushType: ToolType.BrushTool? = null
    private lateinit var currentBrushTool: BrushTool
    private lateinit var textTool: TextTool
    private lateinit var imageTool: ImageTransformTool
    private lateinit var currentWorkspace: Workspace
    private lateinit var currentShapeTool: ShapeTool
    private lateinit var pipetteTool: EyedropperTool

    /** A picked photo becomes the base of the drawing. */
    internal fun loadCachedImage(uri: Uri) = loadImageUri(uri)

    /**
     * Loads the image into the image-transform tool. The failure callback is empty, so a bad image
     * is silently skipped.
     */
    internal fun onUriSelected(uri: Uri) {
        loadBitmapFromUri(uri, requireContext(), { bitmap -> applyImageToolBitmap(bitmap) }, {})
    }

    /**
     * Eyedropper callback. The snackbar text is drawn in the picked color before that color
     * becomes the brush color.
     */
    private fun onColorChanged(color: Int) {
        binding.toolsView.showSnackbar(
            message = getString(R.string.alert_color_changed),
            duration = -1,
            textColor = color
        )
        setBrushColor(color)
    }

    /**
     * Commits the placed image into the drawing, then leaves image editing and returns to the
     * brush.
     */
    private fun onConfirmClick(view: View) {
        imageTool.commit()
        cancelImageEdit()
    }

    /**
     * Saving and caching pass true to flatten, while the on-screen refreshes in this class pass
     * false.
     */
    private fun getCompositeBitmap() = layerManager.flatten(true)
    private fun getLayerBitmaps() = layerManager.layers.map { it.bitmap }

    /**
     * Before any drawing has been set up there is nothing to save, so leaving is silent.
     */
    override fun onBackNavigation() {
        if (!::layerManager.isInitialized) return
        viewModel.onSaveRequested(getCompositeBitmap(), getLayerBitmaps())
    }

    override fun onAdClosed() {
        // Closing the ad and skipping it lead to the same save-path check.
        onAdSkipped()
    }

    /**
     * Navigation to sharing waits until the fragment is resumed, so a save that finishes in the
     * background navigates on return, once. With no saved path, an error snackbar is shown instead.
     */
    override fun onAdSkipped() {
        val path = viewModel.getSavedPath()
        if (!path.isNullOrEmpty()) {
            lifecycleScope.launch {
                lifecycle.withResumed {}
                // The navigation object is invoked with the scope of the launch that waited for
                // resume.
                PaintFragmentNavigateCoroutine(path, this@PaintFragment)(this)
            }
            return
        }
        binding.root.showSnackbar(
            message = getString(R.string.alert_image_saved_error),
            duration = -1,
            textColor = ContextCompat.getColor(binding.root.context, R.color.red_400)
        )
    }

    /**
     * The first layer bitmap is the base, and the composite is used only when no layers were kept.
     * For example, three layers give layers[0] as the base, and the other two are installed after
     * setup.
     */
    private fun restoreLayers(composite: Bitmap, layers: List<Bitmap>, onDone: () -> Unit) {
        val base = if (layers.isNotEmpty()) layers.first() else composite
        setupDrawing(base, false) {
            if (layers.size > 1) {
                // A failure while installing the extra layers is swallowed, so onDone still runs
                // and the progress bar is still hidden.
                try {
                    layerManager.replaceLayers(layers.drop(1))
                    refreshLayers()
                    layerManager.setActiveIndex(0)
                    binding.drawView.refresh()
                } catch (_: Exception) {}
            }
            onDone()
        }
    }

    /**
     * Switching goes through the command history, so it joins the undo stack like any other layer
     * edit.
     */
    private fun selectLayer(layerId: String) {
        if (!::layerManager.isInitialized) return
        commandManager.execute(SwitchLayerCommand(layerId))
    }

    /**
     * Image-loading states wait for doOnPreDraw because setupDrawing sizes the canvas from
     * drawView's measured width and height.
     */
    private fun handleViewEvent(event: PaintViewState) {
        when (event) {
            is PaintViewState.LoadImage -> binding.drawView.doOnPreDraw {
                handleImageLoadEvent(event)
            }
            is PaintViewState.LoadLayers -> binding.drawView.doOnPreDraw {
                handleEditColoringEvent(event)
            }
            // A blank canvas is built first, then resetDrawingSize rebuilds a fresh blank canvas
            // from drawView's dimensions.
            PaintViewState.ResetDrawingSize -> runWhenDrawViewReady { resetDrawingSize() }
            // Even this state produces a blank canvas once the view has a size.
            PaintViewState.NoOp -> runWhenDrawViewReady {}
            is PaintViewState.RestoreLayers -> binding.drawView.doOnPreDraw { handleRestoreEvent(event) }
            PaintViewState.ShowProgress -> binding.progressBar.makeVisible()
            PaintViewState.SaveFailed -> {
                hideProgressBar()
                binding.root.showSnackbar(getString(R.string.alert_image_saved_error))
            }
            PaintViewState.ShowAds -> showAdIfNeeded()
            // The result returns through rateLauncher, which informs the view model.
            PaintViewState.RequestRate -> rateLauncher.launch(Intent(context, RateActivity::class.java))
            // After the ad, the view model first resets and then discards.
            PaintViewState.ShowInterstitial -> {
                binding.progressBar.makeGone()
                activity?.let { activity ->
                    showInterstitialThen(activity, { viewModel.onReset() }, { viewModel.onDiscard() })
                }
            }
            PaintViewState.NavigateBack -> findNavController().popBackStack()
            PaintViewState.Ignore -> {}
        }
    }

    /**
     * Receives the fill tool's output. A null from the layer stack means nothing changed, so the
     * adapter and view are left alone.
     */
    private fun drawOnActiveLayer(bitmap: Bitmap) {
        if (!::layerManager.isInitialized) return

        val newLayer = layerManager.drawOnActiveLayer(bitmap) ?: return
        layersAdapter.updateLayer(newLayer)

        // Update drawing view with composite
        binding.drawView.setDrawingViewBitmap(layerManager.flatten(false))
        // The active layer's own bitmap is passed as well, separately from the composite.
        layerManager.activeBitmap?.let { binding.drawView.setActiveBitmap(it) }
        binding.drawView.refresh()
    }

    /**
     * Enters image-placing mode: image buttons show and the main tools hide, and the image is
     * shrunk before it is handed to the tool.
     */
    private fun applyImageToolBitmap(bitmap: Bitmap) {
        if (!::imageTool.isInitialized) return
        setCurrentTool(imageTool)
        setToolbarsVisible(true)
        imageTool.setBitmap(shrinkBitmapToFit(bitmap))
        binding.drawView.refresh()
    }

    /**
     * On success the bitmap is scaled to the canvas and becomes a fresh drawing; finishLoading
     * then hides the progress bar before onDone runs. On failure the retry dialog opens.
     */
    private fun loadImageUri(
        uri: Uri,
        onDone: () -> Unit = {},
        toolsBarCollapsed: Boolean = false
    ) {
        binding.progressBar.makeVisible()
        loadBitmapFromUri(
            uri,
            requireContext(),
            { bitmap ->
                setupDrawing(fitBitmapToCanvas(bitmap), toolsBarCollapsed) { finishLoading(onDone) }
            },
            { confirmLoadUri(uri, onDone, toolsBarCollapsed) }
        )
    }

    private fun finishLoading(onDone: () -> Unit) {
        binding.progressBar.makeGone()
        onDone()
    }

    /**
     * Loads at drawView's current size. Passing true to setupDrawing selects the fill tool, so a
     * coloring page opens ready to fill.
     */
    private fun loadImageFromPath(context: Context, path: String) {
        binding.progressBar.makeVisible()

        val canvasWidth = binding.drawView.width
        val canvasHeight = binding.drawView.height

        loadImageUrl(
            context,
            path,
            canvasWidth,
            canvasHeight,
            { bitmap ->
                setupDrawing(bitmap, true) { hideProgressBar() }
            },
            { loadImageWithProgress(context, path) }
        )
    }

    /**
     * Hides the spinner, then shows the error whose retry calls loadImageFromPath again.
     */
    private fun loadImageWithProgress(context: Context, path: String) {
        binding.progressBar.makeGone()
        showImageLoadError(context, path) {
            loadImageFromPath(context, path)
        }
    }

    /**
     * Sizes come from the navigation arguments and are clamped to at least 1, so zero or negative
     * arguments still give a 1×1 transparent bitmap.
     */
    private fun createBlankLayer(onWorkspaceReady: () -> Unit) {
        val bitmap = Bitmap.createBitmap(
            paintArgs.canvasWidth.coerceAtLeast(1),
            paintArgs.canvasHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        ).apply {
            eraseColor(Color.TRANSPARENT)
            Canvas(this).drawBitmap(this, 0f, 0f, null)
        }
        setupDrawing(bitmap, false, onWorkspaceReady)
    }

    /**
     * Rebuilds the whole drawing around bitmap: history, layer stack, viewport, workspace, tools
     * and view. It must run after drawView has a measured size, and onReady runs last.
     */
    private fun setupDrawing(bitmap: Bitmap, isFillTool: Boolean, onReady: () -> Unit) {
        commandManager = CommandHistory(object : CommandListener {
            override fun onBitmapChanged(bitmap: Bitmap, canUndo: Boolean, canRedo: Boolean) {
                // The current tool's gesture is restarted before the view takes the undone or
                // redone bitmap.
                binding.drawView.tool?.onGestureStart()
                binding.drawView.setDrawingViewBitmap(bitmap)
                binding.drawView.refresh()
                binding.toolsView.setUndoRedoEnabled(canUndo, canRedo)
            }

            // Uses the stack passed by the history, which shadows the field of the same name.
            override fun onLayersChanged(layerManager: LayerStack, canUndo: Boolean, canRedo: Boolean) {
                binding.drawView.setDrawingViewBitmap(layerManager.flatten(false))
                layerManager.activeBitmap?.let { binding.drawView.setActiveBitmap(it) }
                binding.drawView.refresh()
                binding.toolsView.setUndoRedoEnabled(canUndo, canRedo)
                refreshLayers()
            }

            override fun onStackChanged(canUndo: Boolean, canRedo: Boolean) {
                binding.toolsView.setUndoRedoEnabled(canUndo, canRedo)
            }
        })

        // The history needs the starting bitmap and the new stack before any command executes.
        commandManager.setPreviousBitmap(bitmap)
        layerManager = LayerStack(bitmap.width, bitmap.height)
        layerManager.resetWithBitmap(bitmap)
        commandManager.setLayerManager(layerManager)

        // Premium users reserve nothing. Otherwise the banner dimension is reserved only while the
        // activity's ad container reports zero height, including when there is no MainActivity; a
        // measured container gives 0.
        bannerHeight = if (isPremium()) 0 else {
            val mainActivity = activity as? MainActivity
            val height = mainActivity?.getBindingOrNull()?.adContainer?.height ?: 0
            if (height == 0) resources.getDimensionPixelSize(R.dimen.banner_height) else 0
        }
        // Fits the bitmap into the free area, centered horizontally and top-aligned. Example: a
        // 1080×2000 view with a 150 banner gives 1080×1850, and a 500×1000 bitmap gives scale
        // min(2.16, 1.85) = 1.85. That is 925×1850 starting at x = 77, so the rect is (77, 0,
        // 1002, 1850).
        val size = binding.drawView.width.toFloat() to (binding.drawView.height - bannerHeight).toFloat()
        val scale = minOf(size.first / bitmap.width, size.second / bitmap.height)
        val drawScaledWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val drawScaledHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val drawStartX = ((size.first - drawScaledWidth) / 2f).toInt().coerceAtLeast(0)
        val drawingRect = Rect(drawStartX, 0, drawScaledWidth + drawStartX, drawScaledHeight)
        val perspective = Perspective(bitmap.width, bitmap.height, drawingRect)
        currentWorkspace = DefaultWorkspace(bitmap)
        initTools(perspective)
        // canDrawOnLayer is handed to the view as its guard against drawing on a hidden layer.
        binding.drawView.initialize(bitmap, perspective, currentBrushTool, ::canDrawOnLayer)
        // The preview returns null whenever no layer stack exists.
        binding.drawView.setLayerPreviewCallback(object : DrawingSurface.PreviewCallback {
            override fun onRender(tool: TouchTool, bitmap: Bitmap): Bitmap? {
                if (::layerManager.isInitialized) {
                    return layerManager.renderWithOverlay(tool, bitmap)
                }
                return null
            }
        })

        layerManager.activeBitmap?.let { binding.drawView.setActiveBitmap(it) }

        // Must follow initTools, since setBrushColor reads currentBrushTool's paint.
        activity?.let { setBrushColor(loadSavedColor(it)) }
        binding.toolsView.animateVisibility(true)

        // Only the coloring-page path and the loadImageFromPath route pass true here.
        if (isFillTool) {
            binding.toolsView.selectFillTool()
        }

        refreshLayers()
        onReady()
    }

    /**
     * All tools share one perspective and the current workspace, and most get the current history.
     * Each receives gesture-start, transform-value and gesture-end callbacks. The zoom tool and
     * eyedropper hide toolbars unconditionally, while brush, shape and fill first check that the
     * active layer is drawable.
     */
    private fun initTools(perspective: Perspective) {
        zoomTool = PerspectiveHandleTool(
            perspective,
            { hideToolbars() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() }
        )
        // The image buttons hide during a gesture only when the active layer can be drawn on, and
        // they reappear afterwards.
        imageTool = ImageTransformTool(
            currentWorkspace,
            commandManager,
            perspective,
            {
                if (canDrawOnLayer()) {
                    binding.imageToolButtons.root.animateVisibility(false, 200L)
                }
            },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { binding.imageToolButtons.root.animateVisibility(true, 200L) }
        )
        currentBrushTool = BrushTool(
            currentWorkspace,
            commandManager,
            perspective,
            handleBrushDrawUseCase,
            updateTextureUseCase,
            { hideToolbarsIfPossible() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() }
        )
        currentShapeTool = ShapeTool(
            currentWorkspace,
            commandManager,
            perspective,
            { hideToolbarsIfPossible() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() }
        )
        // Fill results are routed into the active layer through drawOnActiveLayer.
        fillTool = FillTool(
            currentWorkspace,
            commandManager,
            perspective,
            { hideToolbarsIfPossible() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() },
            { bitmap -> drawOnActiveLayer(bitmap) }
        )
        // The eyedropper gets no history, since it only reports the color it picks.
        pipetteTool = EyedropperTool(
            currentWorkspace,
            perspective,
            { color -> onColorChanged(color) },
            { hideToolbars() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() }
        )
        // Its start callback clears the text field, and onShowTextTool hides the toolbars when
        // drawing is allowed.
        textTool = TextTool(
            perspective,
            currentWorkspace,
            commandManager,
            { clearTextInput() },
            { onShowTextTool() },
            { scale, rotation -> showTransformValues(scale, rotation) },
            { showToolbars() }
        )
    }

    /**
     * The tool bar starts collapsed only in EDIT_COLORING mode.
     */
    private fun handleEditColoringEvent(event: PaintViewState.LoadLayers) {
        val context = context ?: return
        binding.progressBar.makeVisible()
        loadLayerImages(context, event.paths, event.mode == PaintModeType.EDIT_COLORING) {
            hideProgressBar()
        }
    }

    private fun hideProgressBar() = binding.progressBar.makeGone()

    /**
     * The first path becomes the base through loadImageUri, and the remaining paths load after it.
     * paths must be non-empty, because first() throws on an empty list.
     */
    private fun loadLayerImages(
        context: Context,
        paths: List<String>,
        toolsBarCollapsed: Boolean,
        onDone: () -> Unit
    ) {
        loadImageUri(
            paths.first().toUri(),
            { loadRemainingLayers(paths, context, onDone) },
            toolsBarCollapsed
        )
    }

    private fun loadRemainingLayers(paths: List<String>, context: Context, onDone: () -> Unit) {
        val layerPaths = paths.drop(1)
        // The list without the base goes to the sequential loader, starting at index 0 with an
        // empty accumulator.
        if (paths.isNotEmpty()) loadLayersSequentially(context, layerPaths, 0, ArrayList(), onDone)
        else onDone()
    }

    /**
     * Loads one path at a time, recursing through the callbacks. A failed path is skipped and a
     * loaded one is appended. Example: for [a, b, c] where b fails, the accumulator ends as [A,
     * C].
     */
    private fun loadLayersSequentially(
        context: Context,
        paths: List<String>,
        index: Int,
        accumulator: MutableList<Bitmap>,
        onDone: () -> Unit
    ) {
        if (index >= paths.size) {
            if (::layerManager.isInitialized && accumulator.isNotEmpty()) {
                // Every extra layer is scaled to the size of the last existing layer, or to the
                // view size when no layer exists.
                val canvasWidth = layerManager.layers.lastOrNull()?.bitmap?.width ?: binding.drawView.width
                val canvasHeight = layerManager.layers.lastOrNull()?.bitmap?.height ?: binding.drawView.height
                val resizedLayers = accumulator.map { bitmap ->
                    if (bitmap.width == canvasWidth && bitmap.height == canvasHeight) bitmap
                    else Bitmap.createScaledBitmap(bitmap, canvasWidth, canvasHeight, true)
                }
                layerManager.replaceLayers(resizedLayers)
                refreshLayers()
            }
            // onDone runs before the first layer is made active, and the active-index call needs
            // layerManager to be initialized.
            onDone()
            layerManager.setActiveIndex(0)
            binding.drawView.refresh()
            return
        }
        loadBitmapFromUrl(
            paths[index],
            context,
            { bitmap -> collectLayerBitmap(accumulator, context, paths, index, onDone, bitmap) },
            { loadNextLayer(context, paths, index + 1, accumulator, onDone) }
        )
    }

    private fun loadNextLayer(
        context: Context,
        paths: List<String>,
        index: Int,
        accumulator: MutableList<Bitmap>,
        onDone: () -> Unit
    ) = loadLayersSequentially(context, paths, index, accumulator, onDone)

    /**
     * Appends the loaded bitmap and continues with the next index.
     */
    private fun collectLayerBitmap(
        accumulator: MutableList<Bitmap>,
        context: Context,
        paths: List<String>,
        index: Int,
        onDone: () -> Unit,
        bitmap: Bitmap
    ) {
        accumulator.add(bitmap)
        loadLayersSequentially(context, paths, index + 1, accumulator, onDone)
    }

    /**
     * Commits the image but, unlike confirm, stays in image mode for another placement.
     */
    private fun onAddImageClick(view: View) {
        imageTool.commit()
    }

    private fun onCancelClick(view: View) {
        cancelImageEdit()
    }

    /**
     * The raw floats are formatted through the scale and rotation string resources.
     */
    private fun showTransformValues(scale: Float, rotation: Float) {
        binding.rotationAndScaleValues.setVisibleOrGone(true)
        binding.scale.text = getString(R.string.scale, scale)
        binding.rotation.text = getString(R.string.rotation, rotation)
    }

    private fun setupListeners() {
        binding.imageToolButtons.cancelImageButton.setDebouncedClickListener(onClick = ::onCancelClick)
        binding.imageToolButtons.confirmImageButton.setDebouncedClickListener(onClick = ::onConfirmClick)
        binding.imageToolButtons.addImageButton.setDebouncedClickListener(onClick = ::onAddImageClick)
        // The slider value is truncated to an Int alpha for the placed image, and the view
        // refreshes with false.
        binding.imageToolButtons.alphaSlider.addOnChangeListener { _, value, _ ->
            imageTool.setAlpha2(value.toInt())
            binding.drawView.refresh(false)
        }
        binding.toolsView.setToolsViewListener(object : ToolsListener {
            // Opens the system picker limited to the image MIME type.
            override fun onAddImageRequested() = imagePicker.launch("image/*")

            override fun onItalicToggled(isItalic: Boolean) = binding.drawView.setItalic(isItalic)

            override fun onUnderlineToggled(isUnderlined: Boolean) = binding.drawView.setUnderline(isUnderlined)

            override fun onTextRotationChanged(degrees: Float) = binding.drawView.setTextAngle(degrees)

            override fun onTextToolReset() {
                textTool.resetText()
                setCurrentTool(currentBrushTool)
            }

            // The font applies at once. A blocked font only shows an ad to non-premium users and
            // is not reverted.
            override fun onFontSelected(font: FontStyle) {
                binding.drawView.setTypeface(font.typeface)
                if (font.isBlocked() && activity != null) {
                    if (!isPremium()) {
                        adsRepository.showAd {}
                    }
                }
            }

            override fun onBoldToggled(isBold: Boolean) {
                binding.drawView.setBold(isBold)
            }

            override fun onTextToolSelected() {
                setCurrentTool(textTool)
            }

            // Remembers the brush in use unless it is already the eraser, so onBrushSwitched can
            // return to it.
            override fun onEraserSelected() {
                val current = currentBrushTool.getToolType() as ToolType.BrushTool
                if (current !is ToolType.BrushTool.EraserBrush) currentBrushType = current
                currentBrushTool.setToolType(ToolType.BrushTool.EraserBrush.INSTANCE)
                binding.drawView.tool = currentBrushTool
                binding.toolsView.syncSlidersWithToolType(currentBrushTool.getToolType()!!)
            }

            override fun onPerspectiveReset() {
                binding.drawView.perspective.reset()
                binding.drawView.refresh()
            }

            override fun onTextCommit() {
                textTool.commit()
            }

            override fun onZoomSelected() {
                setCurrentTool(zoomTool)
            }

            override fun onGridToggled(isGrid: Boolean) {
                binding.drawView.setGridVisible(isGrid)
            }

            // The preview updates only once a brush tool exists, but the size reaches the view
            // either way.
            override fun onBrushSizeChanged(size: Float) {
                binding.drawView.setBrushSize(size.toInt())
                if (::currentBrushTool.isInitialized) {
                    val paint = currentBrushTool.getPaint()
                    val toolType = currentBrushTool.getToolType() as ToolType.BrushTool
                    binding.toolsView.updatePreviewPaint(paint, toolType)
                }
            }

            // Restores the remembered brush, or keeps the current type if the eraser was never
            // chosen.
            override fun onBrushSwitched() {
                currentBrushType?.let { currentBrushTool.setToolType(it) }
                setCurrentTool(currentBrushTool)
                binding.toolsView.syncSlidersWithToolType(currentBrushTool.getToolType()!!)

                val paint = currentBrushTool.getPaint()
                val toolType = currentBrushTool.getToolType() as ToolType.BrushTool
                binding.toolsView.updatePreviewPaint(paint, toolType)
            }

            override fun onRedoRequested() {
                commandManager.redo()
            }

            override fun onPipetteSelected() {
                setCurrentTool(pipetteTool)
            }

            override fun onFillSelected() {
                setCurrentTool(fillTool)
            }

            override fun onViewportReset() {
                // Discards the drawing and starts over on a 200×200 blank canvas.
                resizeViewport(200, 200, false)
            }

            override fun onSaveRequested() {
                viewModel.onSaveRequested(getCompositeBitmap(), getLayerBitmaps())
            }

            override fun onShapeSelected() {
                setCurrentTool(currentShapeTool)
                binding.toolsView.syncSlidersWithToolType(currentShapeTool.getToolType()!!)
            }

            override fun onTextChanged(text: String) {
                binding.drawView.setText(text)
            }

            override fun onPurchaseRequested() {
                val mainActivity = activity as? MainActivity
                mainActivity?.launchPurchaseFlow()
            }

            override fun onTextSizeChanged(size: Float) {
                binding.drawView.setTextSize(size)
                if (::currentBrushTool.isInitialized) {
                    val paint = currentBrushTool.getPaint()
                    val toolType = currentBrushTool.getToolType() as ToolType.BrushTool
                    binding.toolsView.updatePreviewPaint(paint, toolType)
                }
            }

            // Brush types go to the brush tool and stroke types go to the shape tool; other types
            // change nothing. A premium tool stays selected, and non-premium users are only shown
            // an ad.
            override fun onToolChanged(tool: ToolType, requiresPremium: Boolean) {
                when (tool) {
                    is ToolType.BrushTool -> {
                        currentBrushTool.setToolType(tool)
                        binding.toolsView.updatePreviewPaint(currentBrushTool.getPaint(), tool)
                    }
                    is ToolType.StrokeTool -> {
                        currentShapeTool.setToolType(tool)
                    }
                }
                if (requiresPremium && activity != null) {
                    if (!isPremium()) {
                        adsRepository.showAd {}
                    }
                }
            }

            override fun onLayersToggled(isChecked: Boolean) {
                binding.layersRecyclerView.animateVisibility(isChecked)
            }

            override fun onOpacityChanged(opacity: Float) {
                binding.drawView.setOpacity(opacity)
            }

            override fun onColorPickerRequested() {
                showColorPicker()
            }

            override fun onUndoRequested() {
                commandManager.undo()
            }

            override fun onEraserToggled(isErasing: Boolean) {
                binding.drawView.setErasing(isErasing)
            }
        })
    }

    /**
     * Deleting runs through the history, so the deletion is recorded like any other layer command.
     */
    private fun showDeleteLayerDialog(layerId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete_layer_title))
        builder.setMessage(getString(R.string.delete_layer_confirmation))
        builder.setPositiveButton(getString(R.string.delete)) { _, _ ->
            commandManager.execute(DeleteLayerCommand(layerId))
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun clearTextInput() = binding.toolsView.setText("")
    /**
     * Every tool switch goes through applyTool, so the new tool picks up the toolbar's last color.
     */
    private fun setCurrentTool(tool: TouchTool) = applyTool(tool)

    /**
     * Switches between image-editing buttons and the main tools: true shows the buttons and hides
     * the tools.
     */
    private fun setToolbarsVisible(visible: Boolean) {
        val imageToolButtons = binding.imageToolButtons.root
        imageToolButtons.animateVisibility(visible, 200L)
        binding.toolsView.animateVisibility(!visible, 200L)
    }

    /**
     * Nothing happens before the adapter exists. With no layer stack, the list holds only the add
     * entry.
     */
    private fun refreshLayers() {
        if (!::layersAdapter.isInitialized) return
        val layers = mutableListOf<LayerState>()
        if (::layerManager.isInitialized) {
            layerManager.layers.forEach { layer ->
                layers.add(layer)
            }
            // The "add layer" entry is shown only while fewer than 10 layers exist
            if (layerManager.getLayerCount() < 10) layers.add(LayerState.Empty.instance)
        } else {
            layers.add(LayerState.Empty.instance)
        }
        layersAdapter.setLayers(layers)
    }

    /**
     * Drops the unplaced image, resets the alpha slider to 255 and returns to the brush and main
     * tools.
     */
    private fun cancelImageEdit() {
        imageTool.clear()
        binding.imageToolButtons.alphaSlider.value = 255f
        binding.drawView.tool = currentBrushTool
        binding.drawView.refresh()
        setToolbarsVisible(false)
    }

    private fun applyTool(tool: TouchTool) {
        binding.drawView.tool = tool
        binding.drawView.tool?.setColor(binding.toolsView.getLastColorUsed())
    }

    /**
     * Scales the bitmap up or down to fill the free area while keeping its aspect ratio. Example:
     * 400×300 (ratio 1.33) into 1080×1850 (ratio 0.58) is wider, so it becomes 1080×810.
     */
    private fun fitBitmapToCanvas(bitmap: Bitmap): Bitmap {
        val bannerHeight = if (isPremium()) 0 else {
            val mainActivity = activity as? MainActivity
            val height = mainActivity?.getBindingOrNull()?.adContainer?.height ?: 0
            if (height == 0) resources.getDimensionPixelSize(R.dimen.banner_height) else 0
        }
        val availableWidth = binding.drawView.width
        val availableHeight = binding.drawView.height - bannerHeight

        // Any zero size, such as an unmeasured view, returns the bitmap unscaled.
        if (bitmap.width <= 0 || bitmap.height <= 0 || availableWidth <= 0 || availableHeight <= 0) {
            return bitmap
        }

        val bitmapRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val availableRatio = availableWidth.toFloat() / availableHeight.toFloat()

        val targetWidth: Int
        val targetHeight: Int
        if (bitmapRatio > availableRatio) {
            targetWidth = availableWidth
            targetHeight = (availableWidth / bitmapRatio).toInt()
        } else {
            targetHeight = availableHeight
            targetWidth = (availableHeight * bitmapRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    /**
     * Caps the image at 70% of the free area and never enlarges it. Example: 2000×1000 in
     * 1080×1850 gives limits of 756×1295 and scales of 0.378 and 1.295, so the result is 756×378.
     */
    private fun shrinkBitmapToFit(bitmap: Bitmap): Bitmap {
        val availableWidth = binding.drawView.width
        val bannerHeight = if (isPremium()) 0 else {
            val mainActivity = activity as? MainActivity
            val height = mainActivity?.getBindingOrNull()?.adContainer?.height ?: 0
            if (height == 0) resources.getDimensionPixelSize(R.dimen.banner_height) else 0
        }
        val availableHeight = binding.drawView.height - bannerHeight

        if (bitmap.width <= 0 || bitmap.height <= 0 || availableWidth <= 0 || availableHeight <= 0) {
            return bitmap
        }

        val maxWidth = (availableWidth * 0.7f).toInt()
        val maxHeight = (availableHeight * 0.7f).toInt()
        val widthScale = maxWidth.toFloat() / bitmap.width.toFloat()
        val heightScale = maxHeight.toFloat() / bitmap.height.toFloat()
        val scale = minOf(widthScale, heightScale, 1f)
        val targetWidth = (bitmap.width * scale).toInt()
        val targetHeight = (bitmap.height * scale).toInt()

        return if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        } else {
            bitmap
        }
    }

    /**
     * Waits for a laid-out drawView with a size, then builds the blank canvas and runs action once
     * it is ready.
     */
    private fun runWhenDrawViewReady(action: () -> Unit) {
        binding.drawView.doOnGlobalLayoutWithSize {
            createBlankLayer(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or flag counts as no drawing state, and both values go to the view
        // model to pick the starting state.
        val hasDrawingState = savedInstanceState?.getBoolean("hasDrawingState", false) ?: false
        viewModel.onImageLoaded(savedInstanceState?.getString("imageUri"), hasDrawingState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class result is ignored, and this view comes from PaintBinding.
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent(AnalyticsEvent.PaintViewEvent.INSTANCE)
        binding = PaintBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Undoes the white status bar and dark icons set in onViewCreated.
     */
    override fun onDestroyView() {
        activity?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Caches only when a drawing exists. Any error is swallowed so pausing never fails.
        if (::layerManager.isInitialized) {
            try {
                viewModel.cacheDrawingState(getCompositeBitmap(), getLayerBitmaps())
            } catch (_: Exception) {}
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onHidden()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved path is always written, while the drawing flag is written only when both the
        // stack and the workspace exist.
        outState.putString("imageUri", viewModel.getSavedPath())
        if (::layerManager.isInitialized && ::currentWorkspace.isInitialized) {
            try {
                viewModel.setCompositeState(getCompositeBitmap(), getLayerBitmaps())
                outState.putBoolean("hasDrawingState", true)
            } catch (_: Exception) {
                outState.putBoolean("hasDrawingState", false)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        activity?.window?.let { window ->
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        // These base paddings and margins must be read before the inset listener first changes
        // them.
        toolsPaddingBottom = binding.toolsView.paddingBottom
        rootPaddingBottom = binding.imageToolButtons.root.paddingBottom
        layersBottomMargin = (binding.layersRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        drawViewBottomMargin = (binding.drawView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyWindowInsets(v, insets) }
        binding.toolsView.setAdapters(isPremium())
        binding.toolsView.setRemoveAdsVisible(isStore() && !isPremium())
        binding.toolsView.bindBrushPreview(handlePreviewBrushDrawUseCase, updateTextureUseCase)
        // Layer changes from the list all become history commands. Adding a layer as a non-premium
        // user waits for the ad callback.
        layersAdapter = LayerListAdapter(isPremium(), object : LayerListAdapter.LayerListener {
            override fun onLayerSelected(layerId: String) = selectLayer(layerId)

            override fun onLayerDeleted(layerId: String) = showDeleteLayerDialog(layerId)

            override fun onLayerVisibilityToggled(layerId: String) {
                commandManager.execute(ToggleVisibilityCommand(layerId))
            }

            override fun onAddLayerClicked() {
                if (activity != null) {
                    if (!isPremium()) {
                        adsRepository.showAd {
                            commandManager.execute(AddLayerCommand())
                        }
                        return
                    }
                    commandManager.execute(AddLayerCommand())
                }
            }

            override fun onLayerMoved(fromPosition: Int, toPosition: Int, layerId: String) {
                commandManager.execute(MoveLayerCommand(fromPosition, toPosition, layerId))
            }
        })
        binding.layersRecyclerView.adapter = layersAdapter
        // Attaches drag reordering to the layer list, which reports moves through onLayerMoved.
        val layersCallback = LayerDragCallback(layersAdapter)
        val layersHelper = ItemTouchHelper(layersCallback)
        layersHelper.attachToRecyclerView(binding.layersRecyclerView)
        setupListeners()
        observeViewState()

        // The palette is built lazily, so it needs a context at this point. A view recreated for a
        // kept fragment keeps the recent list it had.
        if (context != null && recentColors.isEmpty()) {
            recentColors.addAll(paletteColors)
        }
    }

    /** Shows the interstitial, then runs both callbacks. */
    private fun showInterstitialThen(activity: Activity, onFirst: () -> Unit, onSecond: () -> Unit) {
        adsRepository.showAd {
            onFirst()
            onSecond()
        }
    }

    /**
     * Defaults to black when no color has been stored.
     */
    private fun loadSavedColor(activity: Activity): Int =
        AppModule.Instance.providePreferences(activity).getInt(SAVED_COLOR_KEY, Color.BLACK)

    private fun pushRecentColor(activity: Activity, color: Int) =
        AppModule.Instance.providePreferences(activity).edit().putInt(SAVED_COLOR_KEY, color).apply()

    /** Starts over on a blank canvas of the given size; keepContent carries the drawing onto it. */
    private fun resizeViewport(width: Int, height: Int, keepContent: Boolean) {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        if (keepContent && ::layerManager.isInitialized) {
            // The flattened drawing is drawn at the top-left, and any part beyond the new size is
            // cut off.
            Canvas(bitmap).drawBitmap(layerManager.flatten(false), 0f, 0f, null)
        }
        setupDrawing(bitmap, false) {}
    }

    private fun resetDrawingSize() {
        // The content is not kept.
        resizeViewport(binding.drawView.height, binding.drawView.width, false)
    }

    /**
     * Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
     */
    private fun observeViewState() {
        observeLiveData(viewModel.getStateLiveData()) { handleViewEvent(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUriState().collect(PaintFragmentStateObserver(this@PaintFragment))
        }
    }

    /**
     * Applies the color to the view, the toolbar and the preview, then moves it to the front of
     * the recent list and stores it. currentBrushTool must already exist.
     */
    private fun setBrushColor(color: Int) {
        binding.drawView.setColor(color)
        binding.toolsView.setToolColorValue(color)
        binding.toolsView.updatePreviewPaint(
            currentBrushTool.getPaint(),
            currentBrushTool.getToolType() as ToolType.BrushTool
        )
        val colorItem = ColorContent(color)
        var exists = false
        for (item in recentColors) {
            if (item.color == colorItem.color) {
                exists = true
                break
            }
        }
        // A known color moves to the front. A new color evicts the last entry. Example: with 19
        // entries, a new color drops the 19th and is inserted first, so the count stays 19.
        if (exists) {
            recentColors.remove(colorItem)
        } else if (recentColors.isNotEmpty()) {
            recentColors.removeAt(recentColors.size - 1)
        }
        recentColors.add(0, colorItem)
        activity?.let { activity ->
            pushRecentColor(activity, color)
        }
    }

    /**
     * 19 fixed palette colors resolved from resources, or black alone when there is no context.
     */
    private fun createPaletteColors(): List<ColorContent> {
        val ctx = context ?: return listOf(ColorContent(Color.BLACK))
        return listOf(
            ColorContent(ContextCompat.getColor(ctx, R.color.black)),
            ColorContent(ContextCompat.getColor(ctx, R.color.red_A200)),
            ColorContent(ContextCompat.getColor(ctx, R.color.deep_purple_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.light_blue_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.green_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.yellow_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.deep_orange_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.pink_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.indigo_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.cyan_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.light_green_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.amber_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.brown_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.purple_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.blue_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.lime_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.teal_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.orange_300)),
            ColorContent(ContextCompat.getColor(ctx, R.color.grey_300))
        )
    }

    /**
     * Puts the system-bar insets into margins and paddings. Top offsets use the top inset, and
     * bottom values are the captured bases plus the bottom inset.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        insetTop = insets.top
        val bottomInset = insets.bottom
        binding.drawView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insetTop; bottomMargin = drawViewBottomMargin + bottomInset }
        // Converts 8dp to pixels. At a density of 2.75 this is 22.
        val extraTop = (8 * resources.displayMetrics.density).toInt()
        binding.rotationAndScaleValues.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insetTop + extraTop }
        binding.layersRecyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insetTop + extraTop; bottomMargin = layersBottomMargin + bottomInset }
        binding.toolsView.updatePadding(bottom = toolsPaddingBottom + bottomInset)
        binding.imageToolButtons.root.updatePadding(bottom = rootPaddingBottom + bottomInset)
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun showToolbars() {
        binding.toolsView.animateVisibility(true, 200L)
        binding.rotationAndScaleValues.setVisibleOrGone(false)
        // The layer list reappears only if its toolbar toggle is on.
        binding.layersRecyclerView.animateVisibility(binding.toolsView.isLayersChecked(), 200L)
    }

    private fun hideToolbars() {
        binding.toolsView.animateVisibility(false, 200L)
        binding.layersRecyclerView.animateVisibility(false, 200L)
    }

    /**
     * Returns true while no layer stack exists. Otherwise it returns false, with a red snackbar,
     * when there is no active layer or that layer is hidden.
     */
    internal fun canDrawOnLayer(): Boolean {
        if (!::layerManager.isInitialized) return true
        val activeLayer = layerManager.activeLayer
        if (activeLayer != null && activeLayer.isVisible) return true
        binding.root.showSnackbar(
            message = getString(R.string.cannot_draw_invisible_layer),
            duration = -1,
            textColor = ContextCompat.getColor(requireContext(), R.color.red_400)
        )
        return false
    }

    private fun hideToolbarsIfPossible() {
        if (canDrawOnLayer()) hideToolbars()
    }

    private fun onShowTextTool() {
        if (canDrawOnLayer()) {
            hideToolbars()
            binding.toolsView.clearTextField()
        }
    }

    private fun showColorPicker() {
        // The picker receives the recentColors list, and each choice goes through setBrushColor.
        ColorPickerDialog(context!!, recentColors, object : ColorListener {
            override fun onColorSelected(color: Int) = setBrushColor(color)
        }).show()
    }

    /** After a purchase the remove-ads button goes. */
    override fun setupViews() {
        // Shows the remove-ads button only on store builds for non-premium users.
        binding.toolsView.setRemoveAdsVisible(isStore() && !isPremium())
    }

    override fun onBannerHidden() {
        binding.toolsView.setRemoveAdsVisible(false)
    }

    private fun handleImageLoadEvent(event: PaintViewState.LoadImage) {
        val context = context ?: return
        binding.progressBar.makeVisible()
        // Coloring pages load through a path-based loader with the fill tool selected. Other modes
        // parse the path as a URI.
        if (event.mode == PaintModeType.COLORING) {
            loadImageFromPath(context, event.path)
        } else {
            val uri = event.path.toUri()
            loadImageUri(uri, ::hideProgressBar, event.mode == PaintModeType.EDIT_COLORING)
        }
    }

    private fun handleRestoreEvent(event: PaintViewState.RestoreLayers) {
        binding.progressBar.makeVisible()
        restoreLayers(event.composite, event.layers, ::hideProgressBar)
    }

}
