@file:JvmName("ViewUtils")

package app.ui2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.drawingpad.paint.brushes.R
import com.google.android.material.snackbar.Snackbar

fun View.enableView() {
	isEnabled = true
}

fun View.makeGone() {
	visibility = View.GONE
}

fun View.makeInvisible() {
	visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
	return visibility == View.VISIBLE
}

fun View.showSnackbar(
	message: String,
	duration: Int = Snackbar.LENGTH_LONG,
	gravity: Int = Gravity.TOP,
	@ColorInt textColor: Int? = null
) {
	val snackbar = Snackbar.make(this, message, duration)

	// Assumes the snackbar view sits in a FrameLayout; other parents make this cast throw.
	val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
	params.gravity = gravity
	snackbar.view.layoutParams = params

	val colorToUse = textColor ?: ContextCompat.getColor(snackbar.view.context, R.color.brush)
	// The one colour is the background, and the text gets its contrasting colour so it stays
	// readable.
	snackbar.setBackgroundTint(colorToUse)
	snackbar.setTextColor(ColorUtils.contrastingColor(colorToUse))

	snackbar.show()
}

fun View.setVisibleOrGone(isVisible: Boolean) {
	when (isVisible) {
		true -> makeVisible()
		false -> makeGone()
	}

}

fun View.animateVisibility(
	isVisible: Boolean,
	duration: Long = 500
) {
	// Cancelling first stops a running fade from finishing after the new one and overriding the
	// requested visibility.
	animate().cancel()
	when (isVisible) {
		true -> ViewAnimations.fadeIn(this, duration)
		false -> ViewAnimations.fadeOut(this, duration)
	}
}

fun View.makeVisible() {
	visibility = View.VISIBLE
}
