/*
 * Sends each non-null URI state to the fragment. Photo states load as cached images, and any other
 * state goes to onUriSelected.
 */
package com.evrevia.sgraffito.presentation.paint

import kotlinx.coroutines.flow.FlowCollector

internal class PaintFragmentStateObserver(
    private val fragment: PaintFragment,
) : FlowCollector<UriState?> {
    override suspend fun emit(value: UriState?) {
        value?.let { state ->
            when (state) {
                is UriState.Photo -> fragment.loadCachedImage(state.uri)
                else -> fragment.onUriSelected(state.uri)
            }
        }
    }
}
