/*
 * Function that returns the fragment it was built with, so MoreFragment can hand that fragment to
 * StoreOwnerSupplier as the view model store owner.
 */
package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    final Fragment $fragment_owner;

    public FragmentSupplier(Fragment $receiver) {
        super(0);
        this.$fragment_owner = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.$fragment_owner;
    }
}
