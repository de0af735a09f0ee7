package com.evrevia.sgraffito.components.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import bb.PaletteColor
import bb.SwatchAdapter
import bb.SwatchDelegate
import db.ColorSelectedListener
import kotlin.collections.CollectionsKt
import app.binding.ColorPickerDialogBinding

class ColorPickerDialog(
    context: Context,
    lastColors: List<PaletteColor>,
    listener: ColorSelectedListener,
) : AppCompatDialog(context),
    ColorPickerView.OnColorChangedListener {

    /**
     * Assigned in setupViews, which init runs before the button listeners touch it, so no click
     * can reach it uninitialized.
     */
    private lateinit var binding: ColorPickerDialogBinding

    private val colorListener = object : SwatchDelegate.OnSwatchSelectedListener {
        override fun onSwatchSelected(color: PaletteColor) {
            binding.colorPickerView.setColor(color.value, true)
        }
    }

    /**
     * Declared after colorListener because property initializers run in order; swapping them would
     * hand SwatchDelegate a null listener.
     */
    private val colorAdapter = SwatchAdapter(
        swatchDelegate = SwatchDelegate(colorListener),
    )

    /**
     * setupViews must run first: the click listeners below read binding, which it assigns.
     */
    init {
        setupViews(lastColors)

        binding.cancelButton.setOnClickListener { onCancelClick(this@ColorPickerDialog, it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(listener, this@ColorPickerDialog, it) }

        // Back and outside taps cannot close the dialog; only the two buttons dismiss it.
        setCancelable(false)
    }

    private fun onCancelClick(dialog: AppCompatDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(listener: ColorSelectedListener, dialog: ColorPickerDialog, view: View) {
        listener.onColorSelected(adjustBlack(binding.newColorPanel.color))
        dialog.dismiss()
    }

    /**
     * Color.BLACK is 0xFF000000, so pure black becomes 0xFF000001; every other color passes
     * through unchanged.
     */
    private fun adjustBlack(color: Int): Int {
        // Never hand out pure black; shift it by one.
        return if (color == Color.BLACK) color + 1 else color
    }

    private fun setupViews(lastColors: List<PaletteColor>) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = ColorPickerDialogBinding.inflate(inflater)
        setContentView(binding.root)
        binding.colorPickerView.setOnColorChangedListener(this)

        val selectedColor = CollectionsKt.first(lastColors).value
        binding.oldColorPanel.color = selectedColor
        binding.newColorPanel.color = selectedColor
        // Both panels start on the same color so the old/new comparison shows no change until the
        // user picks one.
        binding.colorPickerView.setColor(selectedColor, true)

        binding.fastColors.adapter = colorAdapter
        colorAdapter.submitList(lastColors)
    }

    /**
     * Keeps newColorPanel in step with the picker; confirm reads its color from that panel.
     */
    override fun onColorChanged(color: Int) {
        binding.newColorPanel.color = color
    }
}
