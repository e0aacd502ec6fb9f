/*
 * The service-level Hilt component, built over the app component GsmComponent. It injects two
 * services. FloatingWindow gets use cases built over one repository instance, plus the shared
 * preferences. ScreeningService gets only the preferences. The builder methods return this, so
 * each service needs a new component.
 */
package app.di

import android.app.Service
import app.usecases.GetCountryUseCase
import app.usecases.RegionAndEmptyRecordUseCase
import app.usecases.GetInfoByPhoneUseCase
import callinfo.FloatingWindow_GeneratedInjector
import callinfo.ScreeningService_GeneratedInjector
import com.example.gsm.services.FloatingWindow
import com.example.gsm.services.ScreeningService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * The service component, one per service instance (GsmComponent.createServiceComponent() makes a
 * new one each time), so it is its own builder.
 */
class ServiceComponentImpl(val component: GsmComponent) : ServiceComponentBuilder, ServiceComponent,
    GeneratedComponent, FloatingWindow_GeneratedInjector, ScreeningService_GeneratedInjector {

    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = this

    /**
     * The repository is fetched once, so all four use cases of this service share it.
     */
    override fun inject(service: FloatingWindow) {
        val repository = component.repository.get()
        service.countryUseCase = GetCountryUseCase(repository)
        // The same class is built twice, with 0 here and 1 below as its second argument.
        service.regionUseCase = RegionAndEmptyRecordUseCase(repository, 0)
        service.infoByPhoneUseCase = GetInfoByPhoneUseCase(repository)
        service.saveEmptyPersonDataUseCase = RegionAndEmptyRecordUseCase(repository, 1)
        // The settings store comes from the same provider that the activities and fragments use.
        service.appPreferences = component.sharedPrefs.get()
    }

    override fun inject(service: ScreeningService) {
        // ScreeningService gets no use cases, only the preferences.
        service.sharedPrefs = component.sharedPrefs.get()
    }
}
