/*
 * ViewModel component type, implemented by ViewModelComponentImpl; exposes the ViewModel provider
 * maps Hilt's factory reads.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent,HiltViewModelFactory.ViewModelFactoriesEntryPoint,GeneratedComponent {
}
