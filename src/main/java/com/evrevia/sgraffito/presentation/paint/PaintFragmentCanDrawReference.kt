/*
 * Wraps a PaintFragment so that calling this object returns its canDrawOnLayer() result.
 */
package com.evrevia.sgraffito.presentation.paint

// Function reference to PaintFragment::canDrawOnLayer
internal class PaintFragmentCanDrawReference(
    private val receiver: PaintFragment,
) :
    () -> Boolean {
    override operator fun invoke(): Boolean = receiver.canDrawOnLayer()
}
