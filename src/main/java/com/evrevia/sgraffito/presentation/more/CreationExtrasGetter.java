package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import g1.CreationExtras;

import jd.Lazy;

import xd.Callback;

import yd.Lambda;

/**
 * Extras given explicitly win; a null producer, or one that returns null, falls back to the
 * owner's defaults.
 */
public final class CreationExtrasGetter extends Lambda implements Callback {
    final Callback $extrasProducer;
    final Lazy $ownerLazy;

    public CreationExtrasGetter(Callback $extrasProducer, Lazy $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$ownerLazy = $receiver;
    }

    @Override // xd.Callback
    public final CreationExtras invoke() {
        CreationExtras it;
        Callback callback = this.$extrasProducer;
        if (callback != null && (it = (CreationExtras) callback.invoke()) != null) {
            return it;
        }
        ViewModelStoreOwner viewModelStoreOwnerOwner = FragmentViewModelLazyKt.a(this.$ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwner : null;
        // An owner without default extras gets the empty extras, so creation never receives null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
