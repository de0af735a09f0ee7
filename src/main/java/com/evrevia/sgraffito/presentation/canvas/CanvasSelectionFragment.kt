/*
 * Lists canvas presets made from the screen's pixel size. Choosing a preset with both dimensions
 * opens the canvas at once, and an option missing either dimension opens the custom size dialog
 * first. openCanvas builds the route from the canvasMode argument and navigates from this
 * fragment's destination.
 */
package com.evrevia.sgraffito.presentation.canvas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CanvasOptionBinding
import app.binding.CanvasSelectionFragmentBinding
import app.binding.CustomCanvasDialogBinding
import app.imageio.MediaRepository
import canvas.CanvasSelectionFragmentBase
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType

/**
 * Picks the canvas size for a new drawing: a preset, or a custom width and height. Paint or
 * scratch art opens next, as the canvasMode argument says.
 */
class CanvasSelectionFragment : CanvasSelectionFragmentBase() {

    lateinit var mediaRepository: MediaRepository

    private lateinit var binding: CanvasSelectionFragmentBinding

    /**
     * Read from the arguments on every access; the fragment needs a canvasMode argument of type
     * CanvasMode or this throws.
     */
    private val canvasMode: CanvasMode
        get() = requireArguments().getSerializable("canvasMode") as CanvasMode

    override fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CanvasSelectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { navigator.goBack() }
        val metrics = resources.displayMetrics
        binding.canvasRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.canvasRecyclerView.adapter =
            OptionsAdapter(CanvasOption.companion.createOptions(metrics.widthPixels, metrics.heightPixels))
    }

    private fun onOptionSelected(option: CanvasOption) {
        val width = option.width
        val height = option.height
        // A missing dimension marks the custom option.
        if (width == null || height == null) showCustomSizeDialog() else openCanvas(width, height)
    }

    private fun openCanvas(width: Int, height: Int) {
        // As an expression the when must cover every CanvasMode, so a new mode needs a branch
        // here; the null passes no image to the new canvas.
        val directions = when (canvasMode) {
            CanvasMode.PAINT -> CanvasSelectionDirections.toPaintAction(PaintModeType.PAINT, null, width, height)
            CanvasMode.VALMEREL -> CanvasSelectionDirections.toValmerelAction(null, width, height)
        }
        navigator.navigate(directions, R.id.canvasSelectionFragment)
    }

    /** Both sizes must be whole numbers above zero; the dialog stays open until they are. */
    private fun showCustomSizeDialog() {
        val dialogBinding = CustomCanvasDialogBinding.inflate(layoutInflater)
        // The positive button gets no listener here because the default one would dismiss the
        // dialog on any click.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.canvas_selection_option_custom)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // The button exists only after show, so the listener is replaced here; the dialog then
        // stays open until both sizes are valid.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Empty text, letters, zero, negative numbers and numbers beyond Int range all become
            // null; "1200" gives 1200.
            val width = dialogBinding.widthEditText.text?.toString()?.toIntOrNull()?.takeIf { it > 0 }
            val height = dialogBinding.heightEditText.text?.toString()?.toIntOrNull()?.takeIf { it > 0 }
            val error = getString(R.string.canvas_selection_size_error)
            // Each field shows or clears its own error, so fixing one field removes only its
            // message.
            dialogBinding.widthInputLayout.error = if (width == null) error else null
            dialogBinding.heightInputLayout.error = if (height == null) error else null
            if (width != null && height != null) {
                dialog.dismiss()
                openCanvas(width, height)
            }
        }
    }

    /**
     * Inner so that a click can reach onOptionSelected in the fragment.
     */
    private inner class OptionsAdapter(private val options: List<CanvasOption>) :
        RecyclerView.Adapter<OptionsAdapter.Holder>() {

        inner class Holder(val binding: CanvasOptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CanvasOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            holder.binding.canvasTitle.setText(option.titleRes)
            // A missing description shows as empty text, and the preview below keeps the option's
            // aspect, for example "1080:1920", or a square for the custom option; the ratio is set
            // only under ConstraintLayout params.
            holder.binding.canvasDescription.text = option.descriptionText ?: ""
            (holder.binding.canvasPreview.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                if (option.width != null && option.height != null) "${option.width}:${option.height}" else "1:1"
            holder.binding.root.setOnClickListener { onOptionSelected(option) }
        }
    }
}
