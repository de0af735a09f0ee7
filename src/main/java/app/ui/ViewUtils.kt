/*
 * View helpers that set visibility and enabled state, show a styled snackbar and fade views in or
 * out. The Kotlin wrappers at the end forward to Java helper classes for LiveData observation,
 * debounced clicks, layout callbacks and tagged navigation. setVisibleOrGone routes through
 * makeVisible and makeGone. animateVisibility cancels any running animation before it starts a
 * fade.
 */
@file:JvmName("ViewUtils")

package app.ui

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import util.FragmentActionKt
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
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

/**
 * Both INVISIBLE and GONE give false.
 */
fun View.isVisible(): Boolean {
	return visibility == View.VISIBLE
}

/**
 * The textColor argument sets the background tint, and the text takes a colour that contrasts with
 * it. The defaults are a long duration and a place at the top.
 */
fun View.showSnackbar(
	message: String,
	duration: Int = Snackbar.LENGTH_LONG,
	gravity: Int = Gravity.TOP,
	@ColorInt textColor: Int? = null
) {
	val snackbar = Snackbar.make(this, message, duration)

	// The snackbar view sits in a FrameLayout or a CoordinatorLayout; both place it by gravity.
	val params = snackbar.view.layoutParams
	// Snackbars with any other type of layout params keep their default position.
	if (params is FrameLayout.LayoutParams) params.gravity = gravity
	else if (params is CoordinatorLayout.LayoutParams) params.gravity = gravity
	snackbar.view.layoutParams = params

	val colorToUse = textColor ?: ContextCompat.getColor(snackbar.view.context, R.color.brush)
	snackbar.setBackgroundTint(colorToUse)
	snackbar.setTextColor(ColorUtils.contrastingColor(colorToUse))

	snackbar.show()
}

/**
 * Uses GONE rather than INVISIBLE, so a hidden view takes up no layout space.
 */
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
	// Stops any running property animation on this view so that an earlier fade does not keep
	// running alongside the new one.
	animate().cancel()
	when (isVisible) {
		true -> ViewAnimations.fadeIn(this, duration)
		false -> ViewAnimations.fadeOut(this, duration)
	}
}

fun View.makeVisible() {
	visibility = View.VISIBLE
}

// Kotlin forms of the Java helpers, for callers that use them as extensions.

fun <T> Fragment.observeLiveData(liveData: LiveData<T>, body: (T) -> Unit) =
	FragmentLiveDataExtensions.observeLiveData(this, liveData, body)

/**
 * Clicks that come within interval of the previous click are meant to be dropped by the Java
 * helper.
 */
fun View.setDebouncedClickListener(interval: Int = 500, onClick: (View) -> Unit) =
	ClickListenerExtensions.setDebouncedClickListener(this, interval, onClick)

fun View.doOnGlobalLayout(body: () -> Unit) = ViewLayoutExtensions.doOnGlobalLayout(this, body)

fun View.doOnGlobalLayoutWithSize(body: () -> Unit) = ViewLayoutExtensions.doOnGlobalLayoutWithSize(this, body)

fun View.doOnPreDraw(body: () -> Unit) = ViewLayoutExtensions.doOnPreDraw(this, body)

fun NavController.applyActionIfTagged(action: NavDirections, destinationId: Int) =
	FragmentActionKt.applyActionIfTagged(this, action, destinationId)
