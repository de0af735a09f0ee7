package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component that outlives configuration changes of an activity.
 */
public abstract class ActivityRetainedBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent  {
    // Component that outlives configuration changes of an activity.
}
