package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.Fragment;

import xd.Callback;

import yd.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentSupplier extends Lambda implements Callback {
    final Fragment $fragment_owner;

    public FragmentSupplier(Fragment $receiver) {
        super(0);
        this.$fragment_owner = $receiver;
    }

    @Override // xd.Callback
    public final Fragment invoke() {
        return this.$fragment_owner;
    }
}
