package com.evrevia.sgraffito.presentation.paint

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment arguments, failing when they are missing
class PaintFragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Throws IllegalStateException when the fragment was created without arguments.
     */
    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
