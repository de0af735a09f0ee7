package com.evrevia.sgraffito.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import home.HomeFragment_GeneratedInjector;

import ui.ExitAwareFragment;

/**
 * Hilt base for the home fragment: wraps the host context in a component context and injects the
 * fragment once on attach.
 */
public abstract class HomeFragmentBase extends ExitAwareFragment {
    /**
     * The ContextWrapper created for this fragment from {@link FragmentComponentManager}.
     */
    private ContextWrapper componentContext;

    /**
     * Flag read from {@link FragmentGetContextFix} when the context is first wrapped.
     */
    private boolean contextCreated = false;

    /*
     * Returns the wrapped component context, or null before attach unless the flag above is set.
     */
    @Override
    public Context getContext() {
        // Before attach the base context is null; null is returned unless the flag read at first
        // wrap says the get-context fix is disabled.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    /**
     * Here we wrap the context of the activity that will be the parent of decorated context.
     *
     * @param context the activity that this fragment is being attached to.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Returns a Hilt injected LayoutInflater that has the Hilt ContextWrapper around the passed in
     * LayoutInflater's base context.
     * <p>
     * This means that the Hilt ContextWrapper will be around the base context of the parent Activity
     */
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so views inflated by this fragment resolve
        // injected dependencies.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, HomeFragmentBase.this));
    }

    private void initializeContext() {
        // The wrapper is created only once; later calls keep the first wrapper even if the base
        // context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * This method is called when the Fragment is attached to an Activity.
     */
    @Override
    protected void inject() {
        // The flag makes injection happen at most once, although both onAttach overloads call it.
        if (!injected3) {
            injected3 = true;
            ((HomeFragment_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment reattached to a different activity would keep a wrapper around the
        // old one, so this check fails in that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    private boolean injected3 = false;
}
