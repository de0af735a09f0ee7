/*
 * Supplies Hilt dependency injection for fragments built on BaseFragment. On attach it wraps the
 * host context, creates the component manager once under a lock, and injects fields a single time,
 * guarded by a flag. getContext, the layout inflater and the default ViewModel factory are all
 * routed through Hilt wrappers, so views and view models created here see the fragment's
 * component.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Created lazily by initializeContext and kept afterwards; it is null before the first attach.
    */
   private ContextWrapper contextWrapper;
   /**
    * Read from the Hilt flag on first context setup. When true, getContext keeps returning the
    * wrapper even after the base context is gone.
    */
   private boolean disableGetContextFix = false;
   /**
    * Volatile, so the unlocked first check in getComponentManager sees a fully created manager
    * published by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Only the first call, made while no wrapper exists, does any work; later calls keep the
    * existing wrapper and flag.
    */
   private void initializeContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Once the base context is null, this returns null unless the fix is disabled, in which case
    * the wrapper is returned.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.contextWrapper;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked locking: the second null check inside the lock stops two threads that both saw
    * null from creating two managers.
    */
   public final FragmentComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized(componentLock) {
            if(componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   /**
    * Subclasses may override this to supply a different manager; getComponentManager calls it at
    * most once per fragment.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Both onAttach overloads set up the context and then inject. The injected flag makes the
    * second call a no-op when both overloads run.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.inject();
   }

   protected void inject() {
      // The flag is set before injecting, so a repeated attach does not inject twice.
      if (!this.injected) {
         this.injected = true;
         ExitAwareFragment_GeneratedInjector fragmentComponent = (ExitAwareFragment_GeneratedInjector)this.generatedComponent();
         ExitAwareFragment exitFragment = (ExitAwareFragment)UnsafeCasts.unsafeCast(this);
         fragmentComponent.injectNavFragment(exitFragment);
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A fragment reattached to a different activity would keep a wrapper around the old one, so
      // this check throws in that case instead of using a stale context.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.inject();
   }

   /**
    * The cloned inflater uses a Hilt context wrapper, so views inflated through it can reach the
    * fragment's component.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
