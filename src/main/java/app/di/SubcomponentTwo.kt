package app.di

import android.app.Service
import callinfo.FloatingWindow_GeneratedInjector
import com.example.gsm.services.FloatingWindow
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * The service component, one per service instance (GsmComponent.createSubcomponentTwo() makes a
 * new one each time), so it is its own builder.
 */
class SubcomponentTwo(val component: GsmComponent) : ServiceComponentBuilder, ServiceComponent,
    GeneratedComponent, FloatingWindow_GeneratedInjector {

    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = this

    // The placeholder window has no injected fields yet.
    override fun inject(service: FloatingWindow) {}
}
