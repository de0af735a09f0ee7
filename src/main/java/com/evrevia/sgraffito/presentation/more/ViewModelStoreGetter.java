/*
 * Returns the ViewModelStore of the lazily resolved owner, where the view model lazy keeps the
 * created MoreViewModel so repeated lookups return the same instance.
 */
package com.evrevia.sgraffito.presentation.more;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public ViewModelStoreGetter(Lazy $receiver) {
        super(0);
        this.$ownerLazy = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
