/*
 * Returns the same wrapped fragment on every call.
 */
package com.evrevia.sgraffito.presentation.paint

import androidx.fragment.app.Fragment

class PaintFragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
