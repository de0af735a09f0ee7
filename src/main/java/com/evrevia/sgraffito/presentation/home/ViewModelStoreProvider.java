/*
 * Supplies the ViewModelStore that holds the lazily created view model, taken from the shared
 * owner lazy each time it is invoked.
 */
package com.evrevia.sgraffito.presentation.home;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Repeated calls reach the same store, because the lazy resolves its owner once.
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
