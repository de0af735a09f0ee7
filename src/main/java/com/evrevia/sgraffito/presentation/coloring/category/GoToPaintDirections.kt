/*
 * Builds the navigation directions from the coloring category screen to the paint screen. The
 * create factory returns a private data-class action through the NavDirections interface. Each
 * read of its arguments builds a new Bundle under the keys valmerelUri, paintModeType, canvasWidth
 * and canvasHeight, which match the keys of the canvas-selection paint action.
 */
package com.evrevia.sgraffito.presentation.coloring.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable

abstract class GoToPaintDirections private constructor() {

    private data class GoToPaintAction(
        private val paintModeType: PaintModeType,
        private val valmerelUri: String?,
        private val canvasWidth: Int,
        private val canvasHeight: Int
    ) : NavDirections {
        override val actionId: Int = R.id.goToPaintFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("valmerelUri", this.valmerelUri)
                // PaintModeType is checked as a class, so every call takes the same branch. An
                // enum that is not Parcelable goes through putSerializable, and a type that
                // matches neither throws when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(PaintModeType::class.java)) {
                    result.putParcelable("paintModeType", this.paintModeType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaintModeType::class.java)) {
                    result.putSerializable("paintModeType", this.paintModeType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaintModeType::class.java.name + " must implement Parcelable or Serializable or must"
                                + " be an Enum."
                    )
                }
                result.putInt("canvasWidth", this.canvasWidth)
                result.putInt("canvasHeight", this.canvasHeight)
                return result
            }

        /**
         * As this is a data class, two actions with equal fields compare equal; only toString is
         * replaced.
         */
        override fun toString(): String =
            "GoToPaintFragment(paintModeType=$paintModeType, valmerelUri=$valmerelUri, canvasWidth=$canvasWidth" +
                    ", canvasHeight=$canvasHeight)"
    }

    companion object GoToPaintFactory {
        /**
         * With only a mode given, this opens a blank 2048 by 2048 canvas with no valmerelUri.
         */
        fun create(
            paintModeType: PaintModeType,
            valmerelUri: String? = null,
            canvasWidth: Int = 2048,
            canvasHeight: Int = 2048
        ): NavDirections {
            return GoToPaintAction(paintModeType, valmerelUri, canvasWidth, canvasHeight)
        }
    }
}
