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
 * Loads details for one phone number and exposes person data, display name and region as live
 * data.
 */
public final class CallInformationViewModel extends ViewModel {
    public final MutableLiveData<PersonData> _personData;
    public final MutableLiveData personData;
    public final MutableLiveData<String> _displayName;
    public final MutableLiveData displayName;
    public final MutableLiveData<Region> _region;
    public final MutableLiveData region;
    public final MutableLiveData<String> _errorMessage;
    public final GetPersonUseCase personUseCase;
    public final GetInfoByPhoneUseCase phoneUseCase;
    public final RegionAndEmptyRecordUseCase regionUseCase;
    public final GetCountryUseCase contactUseCase;
    public final String phoneNumber;

    @Inject
    public CallInformationViewModel(GetPersonUseCase personUseCase, GetInfoByPhoneUseCase phoneUseCase, RegionAndEmptyRecordUseCase regionUseCase, GetCountryUseCase contactUseCase, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.personUseCase = personUseCase;
        this.phoneUseCase = phoneUseCase;
        this.regionUseCase = regionUseCase;
        this.contactUseCase = contactUseCase;
        this._personData = new MutableLiveData<>();
        // The public fields are the same objects as the underscored ones, published under a second
        // name.
        personData = _personData;
        this._displayName = new MutableLiveData<>();
        displayName = _displayName;
        this._region = new MutableLiveData<>();
        region = _region;
        this._errorMessage = new MutableLiveData<>();
        // The phone number comes from the saved state under the key "phoneNumber".
        // A value of another type under the key is dropped and the number is treated as missing.
        Object flag = savedStateHandle.get("phoneNumber");
        // Throws ClassCastException if the stored value is not a String.
        this.phoneNumber = (String) flag;
        // Without a number no loading starts and all live data stays empty.
        if (this.phoneNumber != null) {
            // The coroutine runs in this view model's scope and is cancelled when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCallInfoCoroutine(this));
        }
    }
}
