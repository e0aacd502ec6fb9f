package com.example.gsm.ui.change_password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.usecases.ChangePasswordUseCase;

import javax.inject.Inject;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the password use case and exposes events, password changes as a flow and loading state as
 * LiveData. The public fields are read-only views of the mutable ones.
 */
public final class ChangePasswordViewModel extends ViewModel {
    public final ChangePasswordUseCase changePasswordUseCase;
    public final Application app;
    public final MutableSharedFlow<String> mutableEvents;
    public final SharedFlow<String> events;
    public final MutableSharedFlow<Unit> mutablePasswordChanged;
    public final SharedFlow<Unit> passwordChanged;
    public final MutableLiveData<Boolean> mutableIsLoading;
    public final MutableLiveData isLoading;

    @Inject
    public ChangePasswordViewModel(ChangePasswordUseCase changePasswordUseCase, Application app) {
        this.changePasswordUseCase = changePasswordUseCase;
        this.app = app;
        // Events and passwordChanged flows are built with the same arguments, so they behave alike.
        mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        events = FlowKt.asSharedFlow(mutableEvents);
        mutablePasswordChanged = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        passwordChanged = FlowKt.asSharedFlow(mutablePasswordChanged);
        // Starts at false, so observers see "not loading" before any request.
        mutableIsLoading = new MutableLiveData<>(Boolean.FALSE);
        isLoading = mutableIsLoading;
    }
}
