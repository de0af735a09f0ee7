/*
 * Builds the navigation actions for two destinations. Each action pairs a fixed action id with
 * arguments that are packed into a Bundle only when read. Both action classes are private, so
 * callers obtain them through the companion factory functions and get them typed as NavDirections.
 * The enum-typed argument is stored as Parcelable or as Serializable, depending on which interface
 * its class implements.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoryType
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable

sealed class MainDirections {
    /**
     * As a data class, two actions built from the same category type compare equal.
     */
    private data class GoToColoringCategoryFragment(
        val coloringCategoryType: ColoringCategoryType,
    ) : NavDirections {
        override val actionId: Int = R.id.goToColoringCategoryFragment

        // A new bundle is built on every access.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // The check is made on the declared class, not on the value, and Parcelable is
                    // tested first. A type implementing both interfaces is therefore stored as
                    // Parcelable. If it implements neither, the exception surfaces only when
                    // arguments is read, not when the action is created.
                    Parcelable::class.java.isAssignableFrom(ColoringCategoryType::class.java) ->
                        result.putParcelable("coloringCategoryType", coloringCategoryType as Parcelable)
                    Serializable::class.java.isAssignableFrom(ColoringCategoryType::class.java) ->
                        result.putSerializable("coloringCategoryType", coloringCategoryType as Serializable)
                    else -> throw UnsupportedOperationException(ColoringCategoryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class GoToPaintFragment(
        val paintModeType: PaintModeType,
        val valmerelUri: String?,
        val canvasWidth: Int,
        val canvasHeight: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.goToPaintFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null valmerelUri is still put under its key, so the destination finds the key
                // present with a null value.
                result.putString("valmerelUri", valmerelUri)
                when {
                    // The same Parcelable-before-Serializable order applies here, so the
                    // destination reads "paintModeType" back under a matching type.
                    Parcelable::class.java.isAssignableFrom(PaintModeType::class.java) ->
                        result.putParcelable("paintModeType", paintModeType as Parcelable)
                    Serializable::class.java.isAssignableFrom(PaintModeType::class.java) ->
                        result.putSerializable("paintModeType", paintModeType as Serializable)
                    else -> throw UnsupportedOperationException(
                        PaintModeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Canvas sizes are stored as given, with no range or sign check.
                result.putInt("canvasWidth", canvasWidth)
                result.putInt("canvasHeight", canvasHeight)
                return result
            }
    }

    companion object {
        fun toColoringCategoryAction(coloringCategoryType: ColoringCategoryType): NavDirections =
            GoToColoringCategoryFragment(coloringCategoryType)

        /**
         * The defaults mean that toPaintAction(type) yields a null valmerelUri and a 2048 by 2048
         * canvas.
         */
        fun toPaintAction(
            paintModeType: PaintModeType,
            valmerelUri: String? = null,
            canvasWidth: Int = 2048,
            canvasHeight: Int = 2048,
        ): NavDirections =
            GoToPaintFragment(paintModeType, valmerelUri, canvasWidth, canvasHeight)
    }

}
