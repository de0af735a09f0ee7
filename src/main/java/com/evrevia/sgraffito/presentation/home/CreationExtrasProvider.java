/*
 * Supplies the CreationExtras for a lazily created view model. Extras from the given producer come
 * first, then the default extras of the store owner, then an empty set.
 */
package com.evrevia.sgraffito.presentation.home;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        // A null producer, as HomeFragment passes, or a producer that returns null, falls through
        // to the owner.
        if (extrasProducer != null) {
            CreationExtras produced = (CreationExtras) extrasProducer.invoke();
            if (produced != null) {
                return produced;
            }
        }

        // Resolves the shared owner lazy; only owners that offer a default factory also offer
        // default extras.
        Object storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Returning the empty instance keeps the result non-null.
        return CreationExtras.Empty.INSTANCE;
    }
}
