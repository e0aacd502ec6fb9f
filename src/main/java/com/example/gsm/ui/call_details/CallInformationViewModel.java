/*
 * Holds the call-details state for one phone number. The constructor reads the number from
 * SavedStateHandle and, when one is present, launches a single LoadCallInfoCoroutine in the
 * view-model scope. Loading therefore starts at creation and is cancelled along with the view
 * model. Results are published through the underscored MutableLiveData fields, each paired with a
 * second field that references the same object. With no number, nothing is launched and all the
 * live data stay empty.
 */
package com.example.gsm.ui.call_details;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import calldetails.LoadCallInfoCoroutine;

import com.example.domain.models.PersonData;
import com.example.domain.models.Region;

import javax.inject.Inject;

import app.usecases.GetCountryUseCase;
import app.usecases.RegionAndEmptyRecordUseCase;
import app.usecases.GetInfoByPhoneUseCase;
import usecases.GetPersonUseCase;

/**
 * Loads details for one phone number and exposes person data, country and region as live
 * data.
 */
public final class CallInformationViewModel extends ViewModel {
    public final MutableLiveData<PersonData> _personData;
    /**
     * Refers to the same instance as _personData, so a value set on either reaches the dialog's
     * observers.
     */
    public final MutableLiveData personData;
    public final MutableLiveData<String> _country;
    public final MutableLiveData country;
    public final MutableLiveData<Region> _region;
    public final MutableLiveData region;
    /**
     * Has no public counterpart in this class.
     */
    public final MutableLiveData<String> _errorMessage;
    public final GetPersonUseCase personUseCase;
    public final GetInfoByPhoneUseCase infoByPhoneUseCase;
    public final RegionAndEmptyRecordUseCase regionUseCase;
    public final GetCountryUseCase countryUseCase;
    /**
     * Null when the saved state holds nothing under the key.
     */
    public final String phoneNumber;

    @Inject
    public CallInformationViewModel(GetPersonUseCase personUseCase, GetInfoByPhoneUseCase infoByPhoneUseCase, RegionAndEmptyRecordUseCase regionUseCase, GetCountryUseCase countryUseCase, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.personUseCase = personUseCase;
        this.infoByPhoneUseCase = infoByPhoneUseCase;
        this.regionUseCase = regionUseCase;
        this.countryUseCase = countryUseCase;
        this._personData = new MutableLiveData<>();
        personData = _personData;
        this._country = new MutableLiveData<>();
        country = _country;
        this._region = new MutableLiveData<>();
        region = _region;
        this._errorMessage = new MutableLiveData<>();
        // The phone number comes from the saved state under the key "phoneNumber".
        // A value of another type under the key is dropped and the number is treated as missing.
        Object storedNumber = savedStateHandle.get("phoneNumber");
        this.phoneNumber = (String) storedNumber;
        if (this.phoneNumber != null) {
            // The coroutine receives this view model so that it can reach the use cases and the
            // live data. CoroutineStart.DEFAULT schedules it immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCallInfoCoroutine(this));
        }
    }
}
