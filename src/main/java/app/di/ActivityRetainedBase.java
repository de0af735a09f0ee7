/*
 * Retained component type: joins Hilt's retained component with entry points for building activity
 * components and reading the retained lifecycle. ActivityRetainedComponentImpl implements it.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent  {
}
