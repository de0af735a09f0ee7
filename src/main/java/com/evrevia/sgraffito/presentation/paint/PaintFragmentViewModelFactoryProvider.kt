/*
 * Supplies the ViewModel factory. It uses the lazily resolved owner's default factory when that
 * owner has one, and otherwise this fragment's own default factory.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Synthetic factory provider to expose the fragment factory
class PaintFragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<*>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading lazyOwner.value creates the owner on first use. A value that is not a
     * ViewModelStoreOwner fails at the cast.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        (lazyOwner.value as ViewModelStoreOwner)
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    null
                }
            }
            ?: fragment.defaultViewModelProviderFactory
}
