/*
 * Suspend callback that passes three things to applyActionIfTagged: the fragment's NavController,
 * a share action carrying the given path, and the paint destination id.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.navigation.fragment.findNavController
import com.drawingpad.paint.brushes.R
import kotlinx.coroutines.CoroutineScope
import util.FragmentActionKt.applyActionIfTagged

// Suspend lambda that navigates with the directions built for the given path
internal class PaintFragmentNavigateCoroutine(
    private val path: String,
    private val fragment: PaintFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // findNavController needs the fragment to sit inside a navigation host.
        applyActionIfTagged(
            fragment.findNavController(),
            PaintFragmentDirections.actionPaintToShare(path),
            R.id.paintFragment,
        )
    }
}
