package com.evrevia.sgraffito.presentation.paint

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drawingpad.paint.brushes.R

/** The direction that leaves the paint screen for the artwork view of the saved drawing. */
class PaintFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same Uri are equal.
     */
    private data class ActionPaintToShare(val valmerelUri: String) : NavDirections {
        override val actionId: Int = R.id.action_paint_to_draraLia

        /**
         * A new Bundle is built on each read. Its key must match the argument name the artwork
         * screen reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("valmerelUri", valmerelUri) }
    }

    companion object {
        @JvmStatic
        fun actionPaintToShare(valmerelUri: String): NavDirections = ActionPaintToShare(valmerelUri)
    }
}
