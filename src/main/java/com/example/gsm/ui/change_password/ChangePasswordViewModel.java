package com.example.gsm.ui.change_password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import e5.a_2;

import app.usecases.ChangePasswordUseCase;

import javax.inject.Inject;

import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.u_2;

/**
 * Holds the password use case and exposes events, loading state as a flow and loading state as
 * LiveData. The public fields are read-only views of the mutable ones.
 */
public final class ChangePasswordViewModel extends ViewModel {
    public final ChangePasswordUseCase passwordRepository;
    public final Application app;
    public final u_2 mutableEvents;
    public final q_2 events;
    public final u_2 mutableLoading;
    public final q_2 loading;
    public final MutableLiveData<Boolean> mutableIsLoading;
    public final MutableLiveData isLoading;

    @Inject
    public ChangePasswordViewModel(ChangePasswordUseCase passwordRepository, Application app) {
        this.passwordRepository = passwordRepository;
        this.app = app;
        // Events and loading flows are built with the same arguments, so they behave alike.
        mutableEvents = a_2.b(0, null, 7);
        events = new q_2<>(mutableEvents);
        mutableLoading = a_2.b(0, null, 7);
        loading = new q_2<>(mutableLoading);
        // Starts at false, so observers see "not loading" before any request.
        mutableIsLoading = new MutableLiveData<>(Boolean.FALSE);
        isLoading = mutableIsLoading;
    }
}
