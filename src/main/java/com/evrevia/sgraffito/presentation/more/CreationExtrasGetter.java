/*
 * Supplies the CreationExtras used when the fragment's view model is created. A caller-supplied
 * producer wins if it returns non-null; otherwise the extras come from the lazily resolved store
 * owner when it offers defaults, and an empty set is the last resort.
 */
package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    /**
     * Optional producer; MoreFragment passes null, so the owner-based path is always taken there.
     */
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public CreationExtrasGetter(Function0 $extrasProducer, Lazy $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$ownerLazy = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras it;
        Function0 callback = this.$extrasProducer;
        if (callback != null && (it = (CreationExtras) callback.invoke()) != null) {
            return it;
        }
        // Reading the Lazy resolves the owner on first use; the same Lazy instance is shared with
        // the store and factory getters.
        ViewModelStoreOwner viewModelStoreOwnerOwner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
