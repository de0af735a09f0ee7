/*
 * Hilt base for a fragment. It wraps the host context in a component-aware ContextWrapper, lazily
 * creates one FragmentComponentManager and injects dependencies once, on first attach. Both
 * onAttach overloads initialize the wrapper before calling injectIfNecessary. Injection pulls the
 * generated component, casts it to DraraLiaInjector and passes this fragment as a
 * DraraLiaFragment. getContext returns the wrapper rather than the raw host context. Layout
 * inflaters are cloned onto a wrapper, so views inflated here also see the fragment's component.
 */
package draralia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evrevia.sgraffito.presentation.draralia.DraraLiaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseFragment;

public abstract class DraraLiaFragmentBase extends BaseFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. While false, getContext
     * returns null once the host context is gone. When true, getContext keeps returning the
     * wrapper built earlier.
     */
    private boolean contextFixDisabled = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes a second onAttach skip injection.
     */
    private boolean injected = false;

    public DraraLiaFragmentBase() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper, and the flag read with it,
     * even if the host context changes; onAttach(Activity) checks that the activity is the same.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment already holding a context must be re-attached to the same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper around the inflater itself.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager exists. The second check inside the lock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so a failing injection is not retried on a later
            // attach.
            injected = true;
            ((DraraLiaInjector) generatedComponent())
                    .injectDraraLiaFragment(UnsafeCasts.<DraraLiaFragment>unsafeCast(this));
        }
    }
}
