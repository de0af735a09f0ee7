/*
 * Resolves the lazy owner, creating it on the first call, and returns its ViewModelStore.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PaintFragmentViewModelStoreProvider(
    private val lazyOwner: Lazy<*>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}
