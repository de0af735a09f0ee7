/*
 * Activity component type: combines the injector interfaces for the rating, main and crop
 * activities with Hilt's activity component and its entry points for ViewModel factories and
 * fragment component builders. ActivityComponentImpl in AppComponent supplies every method.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import rating.RateActivityInjector;

import app.injection.CropActivity_GeneratedInjector;
import app.injection.MainActivity_GeneratedInjector;

public abstract class ActivityBase implements RateActivityInjector, MainActivity_GeneratedInjector,
        CropActivity_GeneratedInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
