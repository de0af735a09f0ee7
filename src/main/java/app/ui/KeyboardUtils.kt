/*
 * Hides the soft keyboard for an EditText and hands the callback to a CompletionResultReceiver
 * sent with the request.
 */
@file:JvmName("KeyboardUtils")

package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Also gives Java callers an overload with no callback.
 */
@JvmOverloads
fun EditText.hideKeyboard(completed: () -> Unit = {}) {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0, CompletionResultReceiver(completed))
}
