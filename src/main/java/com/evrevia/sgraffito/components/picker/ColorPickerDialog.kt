/*
 * A color-choosing dialog that opens on the first entry of lastColors, shows the whole list as
 * quick choices, and reports the chosen color to the caller's ColorListener. Moves of the picker
 * view arrive through onColorChanged and update newColorPanel, while oldColorPanel keeps the
 * starting color. Tapping a quick choice sets the picker view to that color. Confirm reads
 * newColorPanel, passes it through adjustBlack, calls the listener and dismisses; cancel only
 * dismisses.
 */
package com.evrevia.sgraffito.components.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import colorpicker.ColorAdapter
import colorpicker.ColorContent
import colorpicker.ColorListBuilder
import colorpicker.ColorListener
import app.binding.ColorPickerDialogBinding

class ColorPickerDialog(
    context: Context,
    lastColors: List<ColorContent>,
    listener: ColorListener,
) : AppCompatDialog(context),
    ColorPickerView.OnColorChangedListener {

    private lateinit var binding: ColorPickerDialogBinding

    private val colorListener = object : ColorListBuilder.ColorSelectionListener {
        override fun onColorSelected(color: ColorContent) {
            binding.colorPickerView.setColor(color.color, true)
        }
    }

    /**
     * Declared after colorListener because property initializers run in order; swapping them would
     * hand ColorListBuilder a null listener.
     */
    private val colorAdapter = ColorAdapter(ColorListBuilder(colorListener))

    init {
        // The init block runs after the property initializers, so colorAdapter already exists
        // here; this call must come before the click listeners below because it assigns the
        // lateinit binding.
        setupViews(lastColors)

        binding.cancelButton.setOnClickListener { onCancelClick(this@ColorPickerDialog, it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(listener, this@ColorPickerDialog, it) }

        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)
    }

    private fun onCancelClick(dialog: AppCompatDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(listener: ColorListener, dialog: ColorPickerDialog, view: View) {
        listener.onColorSelected(adjustBlack(binding.newColorPanel.color))
        dialog.dismiss()
    }

    /**
     * Color.BLACK is 0xFF000000, so it becomes 0xFF000001: still opaque, with a blue channel of 1.
     */
    private fun adjustBlack(color: Int): Int {
        // Never hand out pure black; shift it by one.
        return if (color == Color.BLACK) color + 1 else color
    }

    private fun setupViews(lastColors: List<ColorContent>) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = ColorPickerDialogBinding.inflate(inflater)
        setContentView(binding.root)
        binding.colorPickerView.setOnColorChangedListener(this)

        // first() throws on an empty list, so callers must pass at least one color.
        val selectedColor = lastColors.first().color
        binding.oldColorPanel.color = selectedColor
        binding.newColorPanel.color = selectedColor
        binding.colorPickerView.setColor(selectedColor, true)

        binding.fastColors.adapter = colorAdapter
        colorAdapter.setItems(lastColors)
    }

    /**
     * Keeps newColorPanel in step with the picker, which is what onConfirmClick returns.
     */
    override fun onColorChanged(color: Int) {
        binding.newColorPanel.color = color
    }
}
