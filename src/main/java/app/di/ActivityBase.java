package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import rating.ActivityMembersInjector;

import screens.ActivityInjectable;
import screens.ActivityMembers;

/**
 * Activity-level component: gathers the activity injectors and entry points.
 */
public abstract class ActivityBase implements ActivityMembersInjector, ActivityInjectable,
        ActivityMembers, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    // Activity-level component: gathers the activity injectors and entry points.
}
