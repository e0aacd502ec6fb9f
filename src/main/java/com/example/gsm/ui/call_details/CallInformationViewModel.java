package com.example.gsm.ui.call_details;

import androidx.activity.q_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.v_2;

import calldetails.LoadCallInfoCoroutine;

import com.example.domain.models.PersonData;
import com.example.domain.models.Region;

import g9.j_2;

import javax.inject.Inject;

import app.usecases.GetCountryUseCase;
import app.usecases.GetCountryUseCase2;
import app.usecases.GetInfoByPhoneUseCase;
import usecases.GetPersonUseCase;

/**
 * Loads details for one phone number and exposes person data, display name and region as live
 * data.
 */
public final class CallInformationViewModel extends j0_2 {
    public final v_2<PersonData> _personData;
    public final v_2 personData;
    public final v_2<String> _displayName;
    public final v_2 displayName;
    public final v_2<Region> _region;
    public final v_2 region;
    public final v_2<String> _errorMessage;
    public final GetPersonUseCase personUseCase;
    public final GetInfoByPhoneUseCase phoneUseCase;
    public final GetCountryUseCase2 regionUseCase;
    public final GetCountryUseCase contactUseCase;
    public final String phoneNumber;

    @Inject
    public CallInformationViewModel(GetPersonUseCase personUseCase, GetInfoByPhoneUseCase phoneUseCase, GetCountryUseCase2 regionUseCase, GetCountryUseCase contactUseCase, d0_2 savedStateHandle) {
        j_2.f(savedStateHandle, "savedStateHandle");
        this.personUseCase = personUseCase;
        this.phoneUseCase = phoneUseCase;
        this.regionUseCase = regionUseCase;
        this.contactUseCase = contactUseCase;
        this._personData = new v_2<>();
        // The public fields are the same objects as the underscored ones, published under a second
        // name.
        personData = _personData;
        this._displayName = new v_2<>();
        displayName = _displayName;
        this._region = new v_2<>();
        region = _region;
        this._errorMessage = new v_2<>();
        // The phone number comes from the saved state under the key "phoneNumber".
        Object flag;
        try {
            flag = savedStateHandle.a.get("phoneNumber");
        } catch (
                ClassCastException unused) {
            // On a type mismatch the key is cleared from all three maps, so later reads do not
            // fail again, and the number is treated as missing.
            savedStateHandle.a.remove("phoneNumber");
            d0_2.b_2 remove = (d0_2.b_2) savedStateHandle.c.remove("phoneNumber");
            savedStateHandle.d.remove("phoneNumber");
            flag = null;
        }
        // Throws ClassCastException if the stored value is not a String.
        this.phoneNumber = (String) flag;
        // Without a number no loading starts and all live data stays empty.
        if (this.phoneNumber != null) {
            // The coroutine runs in this view model's scope and is cancelled when the view model
            // is cleared.
            o9.f_2.d(q_2.u(this), null, 0, new LoadCallInfoCoroutine(this, null), 3);
        }
    }
}
