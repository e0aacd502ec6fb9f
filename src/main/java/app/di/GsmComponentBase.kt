/*
 * Base of the application component. It implements the interfaces Hilt looks up on the app
 * component by sending each one to an abstract method that GsmComponent implements. These
 * interfaces cover injecting the app and the phone-state receiver, building the retained-activity
 * and service components, and reading the FragmentGetContextFix flag set.
 */
package app.di

import com.example.gsm.GSMApp
import com.example.gsm.PhoneStateBroadcastReceiver
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import di.GSMApp_GeneratedInjector
import di.PhoneStateBroadcastReceiver_GeneratedInjector

/**
 * The entry points the Hilt runtime and the Hilt_* classes look up on the application component,
 * each passed on to the method GsmComponent implements.
 */
abstract class GsmComponentBase : GeneratedComponent, GSMApp_GeneratedInjector,
    PhoneStateBroadcastReceiver_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The parameter is nullable, though the inject override below only ever passes a non-null app.
     */
    abstract fun injectApp(instance: GSMApp?)

    abstract fun injectReceiver(instance: PhoneStateBroadcastReceiver?)

    /**
     * Each retainedComponentBuilder call goes through here, and the component it returns serves as
     * its own builder.
     */
    abstract fun createRetainedComponent(): ActivityRetainedComponentImpl

    /**
     * Services get their components the same way, through serviceComponentBuilder.
     */
    abstract fun createServiceComponent(): ServiceComponentImpl

    /**
     * Hilt reads this set when deciding whether to turn off the fragment getContext fix.
     */
    abstract fun getFlagSet(): Set<Boolean>

    override fun inject(app: GSMApp) = injectApp(app)

    override fun inject(receiver: PhoneStateBroadcastReceiver) = injectReceiver(receiver)

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = createRetainedComponent()

    override fun serviceComponentBuilder(): ServiceComponentBuilder = createServiceComponent()

    /**
     * The flag set passes straight through, unchanged.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = getFlagSet()
}
