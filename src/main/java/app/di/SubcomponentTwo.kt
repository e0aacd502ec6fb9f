package app.di

import android.app.Service
import callinfo.ScreeningService_GeneratedInjector
import com.example.gsm.services.ScreeningService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * The service component, one per service instance (GsmComponent.createSubcomponentTwo() makes a
 * new one each time), so it is its own builder.
 */
class SubcomponentTwo(val component: GsmComponent) : ServiceComponentBuilder, ServiceComponent,
    GeneratedComponent, ScreeningService_GeneratedInjector {

    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = this

    override fun inject(service: ScreeningService) {
        service.sharedPrefs = component.sharedPrefs.get()
    }
}
