/*
 * Gives RateActivity its dependency component through Hilt and Dagger types. The constructor
 * registers a context listener, and that listener runs injectActivity once, before the subclass's
 * onCreate code. The component manager is created lazily and shared through getComponentManager,
 * which both injection and generatedComponent use. onCreate fetches the SavedStateHandleHolder
 * only after super.onCreate, and onDestroy clears it. The ViewModel factory is wrapped so Hilt
 * view models can receive their dependencies.
 */
package com.dorroro.rate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import rating.RateActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RateActivityBase extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager that
   * another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes injection happen at most once, even if injectActivity is called again by the listener or
   * a subclass.
   */
  private boolean injected = false;

  private SavedStateHandleHolder componentHelper;

  RateActivityBase() {
    // Registering here means injection runs when the activity's context becomes available, during
    // super.onCreate, so injected fields are set before code after that call.
    registerInjector();
  }

  // Injects dependencies as soon as the activity has a context.
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        RateActivityBase.this.injectActivity();
      }
    });
  }

  private void injectComponent() {
    // The holder needs view model creation extras, and those are only valid after super.onCreate,
    // so this runs from onCreate and not from the constructor.
    componentHelper = getComponentManager().getSavedStateHandleHolder();
    if (componentHelper.isInvalid()) {
      componentHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant call during injection does not inject
      // twice; the cast assumes the concrete activity is a RateActivity.
      injected = true;
      ((RateActivityInjector) generatedComponent()).injectRateActivity(UnsafeCasts.<RateActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models that Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the activity is destroyed before onCreate reached injectComponent.
    if (componentHelper != null) {
      componentHelper.clear();
    }
  }
}
