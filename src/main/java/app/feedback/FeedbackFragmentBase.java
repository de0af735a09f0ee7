/*
 * Hilt-style base for the feedback dialog. It wraps the host context and the layout inflater in a
 * component context and routes view model factories through Hilt's default factories. It injects
 * dependencies once on attach. The component manager is created lazily with double-checked
 * locking. The component context is built on the first attach or getContext call, and injection
 * runs only after it exists.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FeedbackFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * volatile lets the unlocked first check in getComponentManager see a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * injected is true only when the context fix flag is disabled. It lets getContext build the
   * wrapper even while the host context is null.
   */
  private boolean injected = false;
  private boolean injectionStarted = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper is built once per fragment, and later calls keep the first one even if the
      // host context changes.
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // getContext returns null before attach unless the fix flag read in ensureComponentContext was
    // disabled. Otherwise it always returns the component wrapper, never the raw host context.
    if (super.getContext() == null && !injected) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second check under the lock stops two threads from each creating
    // a manager.
    if (componentManager == null) {
      synchronized (lock) {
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into the component context lets views inflated by this fragment reach
    // the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Injects the dialog fragment through the generated component, only once. */
  protected void inject() {
    // Both onAttach overloads call inject, so this flag makes injection happen at most once per
    // instance.
    if (!injectionStarted) {
      injectionStarted = true;
      ((FeedbackInjector) generatedComponent()).injectFeedbackDialogFragment((FeedbackDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach is allowed only to the same activity the existing wrapper was built from. A
    // different activity fails the state check.
    Preconditions.checkState(
        (wrappedActivity == null) || (FragmentComponentManager.findActivity(wrappedActivity) == activity),
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
