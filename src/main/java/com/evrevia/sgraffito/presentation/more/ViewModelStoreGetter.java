package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import jd.Lazy;

import xd.Callback;

import yd.Lambda;

/**
 * Reads the store from the lazily resolved owner, so the owner is fixed by the first access and
 * reused afterwards.
 */
public final class ViewModelStoreGetter extends Lambda implements Callback {
    final Lazy $ownerLazy;

    public ViewModelStoreGetter(Lazy $receiver) {
        super(0);
        this.$ownerLazy = $receiver;
    }

    @Override // xd.Callback
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.$ownerLazy).getViewModelStore();
    }
}
