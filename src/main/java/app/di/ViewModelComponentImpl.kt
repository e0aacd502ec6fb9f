/*
 * Supplies Hilt's view model factory with a map from view model class name to provider. Each
 * provider runs the matching FACTORIES lambda against this component. Every get() therefore builds
 * a new view model with new use cases, drawn from GsmComponent's repositories, preferences and
 * application module, plus this component's SavedStateHandle. Builder must receive a
 * SavedStateHandle before build().
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecases.AddBalanceUseCase
import app.usecases.GetFaqUseCase
import app.usecases.GetRatesUseCase
import app.usecases.PurchaseRateUseCase
import app.usecases.SendQuestionUseCase
import com.example.gsm.ui.support.SupportViewModel
import com.example.gsm.ui.support.WriteUsViewModel
import com.example.gsm.ui.tariff_plans.TariffPlansViewModel
import dagger.hilt.android.ViewModelLifecycle
import app.network.ApplicationProvider
import app.usecases.ActivatePromoCodeUseCase
import app.usecases.ClearCacheUseCase
import com.example.gsm.ui.menu.MenuViewModel
import com.example.gsm.ui.settings.SettingsViewModel
import usecases.LogoutUseCase
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import app.usecases.GetCountryUseCase
import app.usecases.RegionAndEmptyRecordUseCase
import app.usecases.GetInfoByPhoneUseCase
import com.example.gsm.ui.call_details.CallInformationViewModel
import com.example.gsm.ui.call_history.CallHistoryViewModel
import com.example.gsm.ui.exceptions.ExceptionsViewModel
import usecases.GetPersonUseCase
import app.usecases.ChangePasswordUseCase
import com.example.gsm.ui.auth.AuthViewModel
import com.example.gsm.ui.change_password.ChangePasswordViewModel
import usecases.GoogleLoginUseCase
import usecases.LoginUseCase
import usecases.RegisterUseCase
import usecases.RestorePasswordUseCase

/**
 * The component of one view model: HiltViewModelFactory builds one for each view model it creates
 * and takes the view model's provider from the map, keyed by class name.
 */
class ViewModelComponentImpl(val component: GsmComponent, val savedStateHandle: SavedStateHandle) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * mapValues keeps the class-name keys; nothing is cached, so each Provider.get runs the lambda
     * again.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        FACTORIES.mapValues { (_, create) -> Provider { create(this) } }

    /** HiltViewModelFactory reuses one builder for every view model, so each build() is a new component. */
    class Builder(val component: GsmComponent) : ViewModelComponentBuilder {
        /**
         * Stays null until savedStateHandle is called, which build relies on.
         */
        var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        /**
         * The lifecycle is dropped; the builder is returned so the call chain goes on.
         */
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        /**
         * The !! throws NullPointerException if build is called before savedStateHandle.
         */
        override fun build(): ViewModelComponent = ViewModelComponentImpl(component, savedStateHandle!!)
    }

    /**
     * Static state shared by all components: the constructor table and its key set.
     */
    companion object {
        // Each view model's constructor, fed from the application component.
        private val FACTORIES: Map<String, (ViewModelComponentImpl) -> ViewModel> = mapOf(
            ExceptionsViewModel::class.java.name to { c ->
                ExceptionsViewModel(c.component.appModule.getContext(), c.component.sharedPrefs.get())
            },
            CallHistoryViewModel::class.java.name to { c -> CallHistoryViewModel(GetCountryUseCase(c.component.repository.get())) },
            CallInformationViewModel::class.java.name to { c ->
                val repository = c.component.repository.get()
                // All four use cases share the one repository fetched above.
                // RegionAndEmptyRecordUseCase gets kind 0. This is the only view model given the
                // SavedStateHandle.
                CallInformationViewModel(GetPersonUseCase(repository), GetInfoByPhoneUseCase(repository),
                    RegionAndEmptyRecordUseCase(repository, 0), GetCountryUseCase(repository), c.savedStateHandle)
            },
            SupportViewModel::class.java.name to { c ->
                SupportViewModel(GetFaqUseCase(c.component.repository.get()), c.component.sharedPrefs.get())
            },
            WriteUsViewModel::class.java.name to { c -> WriteUsViewModel(SendQuestionUseCase(c.component.repository.get())) },
            TariffPlansViewModel::class.java.name to { c ->
                val repository = c.component.repository.get()
                // The three use cases share one repository instance; the Application comes from
                // the application module.
                TariffPlansViewModel(GetRatesUseCase(repository), AddBalanceUseCase(repository), PurchaseRateUseCase(repository),
                    ApplicationProvider.getApplication(c.component.appModule))
            },
            AuthViewModel::class.java.name to { c ->
                val auth = c.component.authRepository.get()
                // Uses authRepository, not repository; the four use cases share one instance of
                // it.
                AuthViewModel(GoogleLoginUseCase(auth), LoginUseCase(auth), RegisterUseCase(auth), RestorePasswordUseCase(auth),
                    ApplicationProvider.getApplication(c.component.appModule), c.component.sharedPrefs.get())
            },
            ChangePasswordViewModel::class.java.name to { c ->
                ChangePasswordViewModel(ChangePasswordUseCase(c.component.repository.get()), ApplicationProvider.getApplication(c.component.appModule))
            },
            MenuViewModel::class.java.name to { c ->
                val repository = c.component.repository.get()
                // Both use cases share one repository; the preferences object is taken from the
                // component as well.
                MenuViewModel(c.component.sharedPrefs.get(), ActivatePromoCodeUseCase(repository), ClearCacheUseCase(repository),
                    ApplicationProvider.getApplication(c.component.appModule))
            },
            SettingsViewModel::class.java.name to { c -> SettingsViewModel(LogoutUseCase(c.component.repository.get())) },
        )

        @JvmField
        val KEYS: Set<String> = FACTORIES.keys
    }
}
