package app.di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: it outlives configuration changes of its activity and makes a
 * new activity component for each activity instance. GsmComponent.createRetainedComponent() makes one
 * per retained component, so it is its own builder.
 */
class ActivityRetainedComponentImpl(val component: GsmComponent) : ActivityRetainedComponentBuilder,
    ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // Hilt casts it to RetainedLifecycleImpl when the activity finishes for good.
    val lifecycle = RetainedLifecycleImpl()

    /**
     * Returns itself; nothing needs building once it exists.
     */
    override fun build(): ActivityRetainedComponent = this

    /**
     * The same lifecycle object is returned on every call, for the whole life of this component.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call makes a new activity component, so each activity instance gets its own while
     * sharing the app component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponentImpl(component)
}
