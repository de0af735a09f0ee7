/*
 * Builds the navigation directions used to leave the home destination. The companion's factory
 * functions wrap their arguments in private NavDirections data classes, and each class pairs a
 * fixed action id with a Bundle that is built on every read of arguments. CanvasMode and
 * PaintModeType values are stored as Parcelable or Serializable, chosen by class checks, and an
 * exception is thrown if neither applies. The coloring action carries no arguments.
 */
package navactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.canvas.CanvasMode
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable

abstract class HomeNavigation {
    /**
     * Being a data class, two instances holding equal canvasMode values compare equal and share a
     * hash code.
     */
    private data class ActionHomeCanvasForPaint(
        val canvasMode: CanvasMode
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_canvasForPaint

        /**
         * A fresh Bundle is made on each read, so edits to one returned Bundle never show up in
         * the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class, not the value, so every call takes the same
                // branch. A Kotlin enum is Serializable through java.lang.Enum, so an enum
                // CanvasMode that is not Parcelable is stored by putSerializable.
                if (Parcelable::class.java.isAssignableFrom(CanvasMode::class.java)) {
                    result.putParcelable("canvasMode", canvasMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CanvasMode::class.java)) {
                    result.putSerializable("canvasMode", canvasMode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CanvasMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionHomeCanvasForValmerel(
        val canvasMode: CanvasMode
    ) : NavDirections {
        /**
         * Same argument shape as the paint action; only the action id differs.
         */
        override val actionId: Int = R.id.action_home_canvasForValmerel

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CanvasMode::class.java)) {
                    result.putParcelable("canvasMode", canvasMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CanvasMode::class.java)) {
                    result.putSerializable("canvasMode", canvasMode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CanvasMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionHomeNewPhotoPaint(
        val paintModeType: PaintModeType,
        val valmerelUri: String?,
        val canvasWidth: Int,
        val canvasHeight: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_newPhotoPaint

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null valmerelUri is still stored under its key as a null string, not left out.
                result.putString("valmerelUri", valmerelUri)
                if (Parcelable::class.java.isAssignableFrom(PaintModeType::class.java)) {
                    result.putParcelable("paintModeType", paintModeType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaintModeType::class.java)) {
                    result.putSerializable("paintModeType", paintModeType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaintModeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Width and height are stored unchecked, so zero or negative sizes pass through
                // unchanged.
                result.putInt("canvasWidth", canvasWidth)
                result.putInt("canvasHeight", canvasHeight)
                return result
            }
    }

    /**
     * Because the direction classes are private, these functions are the only way to build them
     * outside this class.
     */
    companion object HomeActions {
        fun toCanvasForPaint(canvasMode: CanvasMode): NavDirections = ActionHomeCanvasForPaint(canvasMode)

        fun toCanvasForValmerel(canvasMode: CanvasMode): NavDirections = ActionHomeCanvasForValmerel(canvasMode)

        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle for this action.
         */
        fun toColoring(): NavDirections = ActionOnlyNavDirections(R.id.action_home_coloring)

        fun toNewPhotoPaint(
            paintModeType: PaintModeType,
            valmerelUri: String?,
            canvasWidth: Int, canvasHeight: Int
        ): NavDirections = ActionHomeNewPhotoPaint(paintModeType, valmerelUri, canvasWidth, canvasHeight)
    }
}
