/*
 * Loads the tariff plan list once, as soon as the view model is built, by running the rates use
 * case in the view model's coroutine scope. It then exposes the list and a loading flag as
 * read-only LiveData. On failure no list is set; the error message is emitted on a shared flow
 * instead.
 */
package com.example.gsm.ui.tariff_plans

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.domain.models.TariffPlan
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.usecases.AddBalanceUseCase
import app.usecases.GetRatesUseCase
import app.usecases.PurchaseRateUseCase
import javax.inject.Inject

@HiltViewModel
class TariffPlansViewModel @Inject constructor(
    private val planRepository: GetRatesUseCase,
    val settingsSource: AddBalanceUseCase,
    val configSource: PurchaseRateUseCase,
    val application: Application
) : ViewModel() {
    /**
     * Holds no value until a load succeeds, so observers see nothing rather than an empty list.
     */
    private val mutablePlans = MutableLiveData<List<TariffPlan>?>()
    val plans: LiveData<List<TariffPlan>?>
        get() = mutablePlans
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading
    /**
     * With no replay, a message emitted while nothing is collecting is dropped.
     */
    val errorChannel = MutableSharedFlow<String>()
    val errorFlow = errorChannel.asSharedFlow()
    val eventChannel = MutableSharedFlow<String>()
    val eventFlow = eventChannel.asSharedFlow()
    init {
        viewModelScope.launch {
            // Set before the call and cleared after it on both the success and failure paths.
            mutableLoading.value = true
            planRepository.execute().onSuccess {
                mutablePlans.value = it
            }.onFailure {
                // A failure whose message is null emits nothing.
                it.message?.let { message -> errorChannel.emit(message) }
            }
            mutableLoading.value = false
        }
    }
}
