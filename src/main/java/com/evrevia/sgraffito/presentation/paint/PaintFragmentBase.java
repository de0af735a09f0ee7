package com.evrevia.sgraffito.presentation.paint;

import dagger.hilt.internal.UnsafeCasts;
import paint.PaintFragmentInjectable;
import valmerel.ValmerelFragmentBase;

/**
 * Hilt base of the paint screen: the DrawingFragment plumbing of ValmerelFragmentBase,
 * injecting through injectPaintFragment.
 */
public abstract class PaintFragmentBase extends ValmerelFragmentBase {
    private boolean injected = false;

    @Override
    protected void injectFragment() {
        // The flag is set before injecting, so injection runs at most once per instance, even on
        // reattach or reentry.
        if (!injected) {
            injected = true;
            ((PaintFragmentInjectable) generatedComponent()).injectPaintFragment((PaintFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
