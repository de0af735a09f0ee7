/*
 * Gives a drawing fragment a Hilt component. It wraps the fragment's context, builds a component
 * manager on first use, and injects the fragment when it attaches. Both onAttach overloads create
 * the wrapper context before calling injectFragment, and a flag stops a second attach from
 * injecting again. getContext, the layout inflater and the view-model factory all go through the
 * component, so lookups made from this fragment resolve against it.
 */
package valmerel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evrevia.sgraffito.presentation.valmerel.ValmerelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.DrawingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ValmerelFragmentBase extends DrawingFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  private boolean contextInjected = false;
  private volatile FragmentComponentManager generatedComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;



  /**
   * The wrapper is built only once. contextInjected records whether the get-context fix is
   * disabled, and getContext reads that value.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  /**
   * Double-checked locking. The volatile field lets the unlocked first read see a fully built
   * manager, and the lock ensures that only one manager is created.
   */
  public final FragmentComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  protected void injectFragment() {
    if (injected) {
      return;
    }
    // The flag is set before inject runs, so a repeated onAttach returns early instead of
    // injecting twice.
    injected = true;
    ((ValmerelFragmentInjector) generatedComponent())
        .inject(UnsafeCasts.unsafeCast(this));
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // Before attach, the superclass context is null and this returns null. When contextInjected
    // came from a disabled fix flag, it builds and returns the wrapper instead.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a component-wrapping context, so views inflated here resolve
    // through this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity from the one the existing wrapper was built for.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectFragment();
  }
}
