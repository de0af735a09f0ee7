/*
 * Casts whatever the wrapped function returns to ViewModelStoreOwner, turning a fragment supplier
 * into an owner supplier. A result that is not an owner fails with ClassCastException at invoke.
 */
package com.evrevia.sgraffito.presentation.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
