/*
 * Base for MoreFragment that ties Hilt injection into the fragment lifecycle: on attach it wraps
 * the host context in a component-aware ContextWrapper and then runs member injection once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and views made through
 * them resolve Hilt's fragment component. The wrapper is created once and reused, and the
 * precondition in onAttach(Activity) requires a later attach to come from the same activity.
 */
package com.evrevia.sgraffito.presentation.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.ExitAwareFragment;

public abstract class MoreFragmentBase extends ExitAwareFragment {

    private ContextWrapper contextWrapper;
    /**
     * Set from Hilt's getContext-fix flag; when true, getContext does not return null merely
     * because the base context is null.
     */
    private boolean contextUsable = false;
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextUsable) return null;
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around its own context, so views inflated in
        // onCreateView see the component-aware context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // Runs the generated member injection only once
        if (!injected) {
            injected = true;
            // The cast requires this instance to be a Hilt-generated component manager whose
            // component implements MoreFragmentInjector.
            MoreFragmentInjector c = ((MoreFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
            c.injectMoreFragment((MoreFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }
}
