/*
 * Casts whatever the wrapped provider returns to a ViewModelStoreOwner, so a null or any other
 * object fails at the cast.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.lifecycle.ViewModelStoreOwner

// Synthetic reference wrapper for ViewModel owner
class PaintFragmentViewModelStoreOwnerProvider(
    private val provider: () -> Any?,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner =
        provider() as ViewModelStoreOwner
}
