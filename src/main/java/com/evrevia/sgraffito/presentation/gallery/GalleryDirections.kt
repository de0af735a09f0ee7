/*
 * Builds the navigation actions that leave the gallery: opening an existing item in DraraLia by
 * its uri string, opening paint with a mode, an optional uri and a canvas size, and opening canvas
 * selection with a CanvasMode. The action classes are private data classes implementing
 * NavDirections, and only the companion factories create them. Each read of arguments fills a new
 * Bundle keyed by argument name. Non-primitive values go in as Parcelable or Serializable
 * depending on their declared class, and a type that is neither makes the getter throw.
 */
package com.evrevia.sgraffito.presentation.gallery

import android.os.Bundle
import android.os.Parcelable
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.canvas.CanvasMode
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable
import androidx.navigation.NavDirections

public class GalleryDirections private constructor() {
  private data class GoToDraraLia(
    public val valmerelUri: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToDraraLia

    public override val arguments: Bundle
      get() {
        val `result` = Bundle()
        // Unlike the other valmerelUri arguments, this one is non-null, because opening the edit
        // screen needs an existing item to edit.
        `result`.putString("valmerelUri", this.valmerelUri)
        return `result`
      }
  }

  private data class GoToPaint(
    public val paintModeType: PaintModeType,
    public val valmerelUri: String? = null,
    public val canvasWidth: Int = 2048,
    public val canvasHeight: Int = 2048,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToPaint

    public override val arguments: Bundle
      get() {
        val `result` = Bundle()
        `result`.putString("valmerelUri", this.valmerelUri)
        // The branch depends only on PaintModeType's declared class, so it is fixed for all
        // instances. A Java enum is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PaintModeType::class.java)) {
          `result`.putParcelable("paintModeType", this.paintModeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaintModeType::class.java)) {
          `result`.putSerializable("paintModeType", this.paintModeType as Serializable)
        } else {
          throw UnsupportedOperationException(PaintModeType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        `result`.putInt("canvasWidth", this.canvasWidth)
        `result`.putInt("canvasHeight", this.canvasHeight)
        return `result`
      }
  }

  private data class GoToCanvasSelection(
    public val canvasMode: CanvasMode,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToCanvasSelection

    public override val arguments: Bundle
      get() {
        val `result` = Bundle()
        // CanvasMode gets the same choice. If it implements both interfaces, Parcelable wins
        // because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(CanvasMode::class.java)) {
          `result`.putParcelable("canvasMode", this.canvasMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CanvasMode::class.java)) {
          `result`.putSerializable("canvasMode", this.canvasMode as Serializable)
        } else {
          throw UnsupportedOperationException(CanvasMode::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return `result`
      }
  }

  public companion object {
    /**
     * The uri has no default and cannot be null here. In contrast, toPaint defaults the uri to
     * null and the canvas to 2048 by 2048.
     */
    public fun toDraraLia(valmerelUri: String): NavDirections = GoToDraraLia(valmerelUri)

    public fun toPaint(
      paintModeType: PaintModeType,
      valmerelUri: String? = null,
      canvasWidth: Int = 2048,
      canvasHeight: Int = 2048,
    ): NavDirections = GoToPaint(paintModeType, valmerelUri, canvasWidth, canvasHeight)

    public fun toCanvasSelection(canvasMode: CanvasMode): NavDirections = GoToCanvasSelection(canvasMode)
  }
}
