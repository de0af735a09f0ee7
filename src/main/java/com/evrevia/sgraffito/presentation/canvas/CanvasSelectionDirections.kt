/*
 * Builds the navigation directions that leave the canvas-selection screen, either to painting or
 * to the valmerel screen. Callers use the companion's two factory methods, which hide the private
 * action classes behind the NavDirections interface, and the private constructor keeps the outer
 * class itself from being created. Each action keeps its inputs and builds a new argument Bundle
 * on every read of arguments. The values go under fixed string keys, and the receiving destination
 * must read them back under the same names.
 */
package com.evrevia.sgraffito.presentation.canvas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable

abstract class CanvasSelectionDirections private constructor() {
    private data class ToPaintAction(
        private val paintModeType: PaintModeType,
        private val valmerelUri: String?,
        private val canvasWidth: Int,
        private val canvasHeight: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_canvasSelection_to_paint

        /**
         * The Bundle is built anew on each access, so changing a returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null valmerelUri is still stored under its key, so the receiver reads null rather
                // than a missing argument.
                result.putString("valmerelUri", this.valmerelUri)
                // The check is made on the declared class, not on the instance, so every call
                // takes the same branch. A Java enum is Serializable, so an enum that is not
                // Parcelable takes the second branch. If neither branch matches, the exception
                // comes up when the arguments are read, not when the action is created.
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

        override fun toString(): String =
            "ActionCanvasSelectionToPaint(paintModeType=$paintModeType, valmerelUri=$valmerelUri, canvasWidth=$canvasWidth" +
                    ", canvasHeight=$canvasHeight)"
    }

    /**
     * This action carries the same keys as the paint action but leaves out paintModeType, so a
     * destination reading it gets no such argument.
     */
    private data class ToValmerelAction(
        private val valmerelUri: String?,
        private val canvasWidth: Int,
        private val canvasHeight: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_canvasSelection_to_valmerel

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("valmerelUri", this.valmerelUri)
                result.putInt("canvasWidth", this.canvasWidth)
                result.putInt("canvasHeight", this.canvasHeight)
                return result
            }

        override fun toString(): String =
            "ActionCanvasSelectionToValmerel(valmerelUri=$valmerelUri, canvasWidth=$canvasWidth, canvasHeight=$canvasHeight)"
    }

    companion object CanvasSelectionFactory {
        fun toPaintAction(
            paintModeType: PaintModeType,
            valmerelUri: String?,
            canvasWidth: Int,
            canvasHeight: Int
        ): NavDirections {
            return ToPaintAction(paintModeType, valmerelUri, canvasWidth, canvasHeight)
        }

        fun toValmerelAction(
            valmerelUri: String?,
            canvasWidth: Int,
            canvasHeight: Int
        ): NavDirections {
            return ToValmerelAction(valmerelUri, canvasWidth, canvasHeight)
        }
    }
}
