/*
 * Base Application that creates the app component lazily and injects the application's own fields
 * once. ApplicationComponentManager calls the supplier the first time generatedComponent() is
 * asked for, building AppComponent with a context module bound to this application. onCreate runs
 * injection before super.onCreate(), so subclass code after that call sees injected fields.
 */
package app.di;

import android.app.Application;

import com.evrevia.sgraffito.core.SgraffitoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedApplication extends Application implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationModule(new ApplicationContextModule(InjectedApplication.this))
                            .build();
                }
            });

    /**
     * Guards against a second injection: later calls to injectIfNecessary do nothing.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ApplicationInjector applicationInjector = (ApplicationInjector) generatedComponent();
            applicationInjector.inject(UnsafeCasts.<SgraffitoApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
