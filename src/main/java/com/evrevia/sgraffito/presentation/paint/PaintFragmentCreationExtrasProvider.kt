/*
 * Supplies ViewModel creation extras. It uses the given producer's result when there is one, and
 * otherwise the defaults of the lazily resolved owner.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PaintFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<*>,
) : () -> CreationExtras {
    /**
     * The fallback is used when the producer is null or returns null. Reading lazyOwner.value
     * creates the owner on first use.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (lazyOwner.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory contributes no extras.
                    CreationExtras.Empty
                }
            }
}
