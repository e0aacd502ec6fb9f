/*
 * Holds state for the log-in screen: the use cases, a logged-in flag read once from settings, a
 * register-mode LiveData and two shared flows. Both flows have no replay and no buffer. A value
 * emitted with no collector is dropped; with collectors, emit suspends until each one has taken
 * it. A collector that subscribes later sees none of the earlier values.
 */
package com.example.gsm.ui.auth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.settings.SettingsStore;

import usecases.GoogleLoginUseCase;
import usecases.LoginUseCase;
import usecases.RegisterUseCase;
import usecases.RestorePasswordUseCase;

public final class AuthViewModel extends ViewModel {

    public final Application app;
    public final GoogleLoginUseCase signInUseCase;
    public final LoginUseCase loginUseCase;
    public final RegisterUseCase registerUseCase;
    public final RestorePasswordUseCase restorePasswordUseCase;
    /**
     * Fixed at construction from hasToken, so a token saved later is not seen by this instance.
     */
    public final boolean isLoggedIn;

    /**
     * Exposed without a type argument, so readers cast its value, as AuthActivity does with
     * Boolean.
     */
    public final MutableLiveData registerMode;
    /**
     * Starts at TRUE so registerMode always has a value for the toggle in AuthActivity.
     */
    public final MutableLiveData<Boolean> mutableRegisterMode = new MutableLiveData<>(Boolean.TRUE);

    public final MutableSharedFlow<Unit> loggedInChannel;
    /**
     * Read-only views of the channels for collectors; emitting goes through the mutable fields.
     */
    public final SharedFlow<Unit> loggedInEvents;

    public final MutableSharedFlow<String> messageChannel;
    public final SharedFlow<String> messages;

    @Inject
    public AuthViewModel(GoogleLoginUseCase signInUseCase, LoginUseCase loginUseCase, RegisterUseCase registerUseCase, RestorePasswordUseCase restorePasswordUseCase, Application app, SettingsStore sharedPrefs) {
        // Only sharedPrefs is null-checked, and it is read just once, below.
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.signInUseCase = signInUseCase;
        this.loginUseCase = loginUseCase;
        this.registerUseCase = registerUseCase;
        this.restorePasswordUseCase = restorePasswordUseCase;
        this.app = app;
        // Read-only alias of mutableRegisterMode; both refer to the same live data.
        this.registerMode = mutableRegisterMode;
        // Separate channels keep the logged-in signal apart from the messages shown as toasts.
        this.loggedInChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loggedInEvents = FlowKt.asSharedFlow(loggedInChannel);
        this.messageChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.messages = FlowKt.asSharedFlow(messageChannel);
        this.isLoggedIn = sharedPrefs.hasToken();
    }
}
