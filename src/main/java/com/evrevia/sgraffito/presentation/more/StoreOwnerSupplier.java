package com.evrevia.sgraffito.presentation.more;

import androidx.lifecycle.ViewModelStoreOwner;

import xd.Callback;

import yd.Lambda;

/**
 * Casts whatever the wrapped producer returns to a store owner; a producer returning anything else
 * fails here with a ClassCastException.
 */
public final class StoreOwnerSupplier extends Lambda implements Callback {
    final Callback $ownerProducer;

    public StoreOwnerSupplier(Callback $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override // xd.Callback
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
