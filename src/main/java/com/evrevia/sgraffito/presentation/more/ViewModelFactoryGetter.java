/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model: the resolved store owner's
 * default factory when the owner provides one, otherwise the fragment's own default factory.
 */
package com.evrevia.sgraffito.presentation.more;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    /**
     * Fallback source of the factory, used only when the owner offers none.
     */
    final Fragment $fragment_owner;
    final Lazy $ownerLazy;

    public ViewModelFactoryGetter(Fragment $receiver, Lazy $receiver2) {
        super(0);
        this.$fragment_owner = $receiver;
        this.$ownerLazy = $receiver2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Forces the shared owner Lazy; in MoreFragment the owner is the fragment itself, and
        // androidx Fragment implements HasDefaultViewModelProviderFactory, so the first branch
        // applies there.
        ViewModelStoreOwner viewModelStoreOwnerOwner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwner : null;
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // Reached when the owner is not a HasDefaultViewModelProviderFactory or returned null; the
        // check below throws if the fragment also yields null.
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$fragment_owner.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
