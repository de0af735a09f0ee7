/*
 * Turns any producer into a ViewModelStoreOwner producer by invoking it and casting the result; a
 * result that is not an owner fails with ClassCastException when invoked.
 */
package com.evrevia.sgraffito.presentation.more;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public StoreOwnerSupplier(Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
