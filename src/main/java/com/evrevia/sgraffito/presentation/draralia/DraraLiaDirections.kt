/*
 * Builds the navigation actions that leave the DraraLia screen: to the gallery with no arguments,
 * to paint with a mode, an optional uri and a canvas size, and to the valmerel screen with a uri
 * and a canvas size. The outer constructor and the action classes are private, so the companion
 * factories are the only way to get these actions, typed as NavDirections. Each read of arguments
 * builds a new Bundle, and because the actions are data classes, two actions with equal arguments
 * compare equal.
 */
package com.evrevia.sgraffito.presentation.draralia

import android.os.Bundle
import android.os.Parcelable
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class DraraLiaDirections private constructor() {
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
        // A null valmerelUri is still written, so the key exists with a null value rather than being
        // absent.
        `result`.putString("valmerelUri", this.valmerelUri)
        // The check looks at the declared class, not the instance, so every GoToPaint takes the
        // same branch. A Java enum is Serializable and takes the second branch. A type that is
        // neither makes every read of arguments throw.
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

  /**
   * Carries the same arguments as GoToPaint minus the paint mode, so its Bundle needs no
   * Parcelable or Serializable check and its getter cannot throw.
   */
  private data class GoToValmerel(
    public val valmerelUri: String? = null,
    public val canvasWidth: Int = 2048,
    public val canvasHeight: Int = 2048,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToValmerel

    public override val arguments: Bundle
      get() {
        val `result` = Bundle()
        `result`.putString("valmerelUri", this.valmerelUri)
        `result`.putInt("canvasWidth", this.canvasWidth)
        `result`.putInt("canvasHeight", this.canvasHeight)
        return `result`
      }
  }

  public companion object {
    public fun toGallery(): NavDirections = ActionOnlyNavDirections(R.id.goToGallery)

    public fun toPaint(
      paintModeType: PaintModeType,
      valmerelUri: String? = null,
      canvasWidth: Int = 2048,
      canvasHeight: Int = 2048,
    ): NavDirections = GoToPaint(paintModeType, valmerelUri, canvasWidth, canvasHeight)

    public fun toValmerel(
      valmerelUri: String? = null,
      canvasWidth: Int = 2048,
      canvasHeight: Int = 2048,
    ): NavDirections = GoToValmerel(valmerelUri, canvasWidth, canvasHeight)
  }
}
