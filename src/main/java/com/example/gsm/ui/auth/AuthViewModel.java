package com.example.gsm.ui.auth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import e5.a_2;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.u_2;

import app.settings.SettingsStore;

import usecases.GoogleLoginUseCase;
import usecases.LoginUseCase;
import usecases.RegisterUseCase;
import usecases.RestorePasswordUseCase;

/**
 * Holds login state and the event flows the auth screen collects.
 */
public final class AuthViewModel extends ViewModel {

    public final Application application;
    public final GoogleLoginUseCase signInUseCase;
    public final LoginUseCase registerUseCase;
    public final RegisterUseCase restorePasswordUseCase;
    public final RestorePasswordUseCase signOutUseCase;
    public final boolean isLoggedIn;

    public final MutableLiveData visible;
    /**
     * Starts at TRUE so visible always has a value for the toggle in AuthActivity.
     */
    public final MutableLiveData<Boolean> mutableVisible = new MutableLiveData<>(Boolean.TRUE);

    public final u_2 eventChannel;
    public final q_2 events;

    public final u_2 navChannel;
    public final q_2 navEvents;

    @Inject
    public AuthViewModel(GoogleLoginUseCase signInUseCase, LoginUseCase registerUseCase, RegisterUseCase restorePasswordUseCase, RestorePasswordUseCase signOutUseCase, Application application, SettingsStore sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.signInUseCase = signInUseCase;
        this.registerUseCase = registerUseCase;
        this.restorePasswordUseCase = restorePasswordUseCase;
        this.signOutUseCase = signOutUseCase;
        this.application = application;
        // Read-only alias of mutableVisible; both refer to the same live data.
        this.visible = mutableVisible;
        // Separate channels keep one-off UI events apart from navigation events.
        this.eventChannel = a_2.b(0, null, 7);
        this.events = new q_2<>(eventChannel);
        this.navChannel = a_2.b(0, null, 7);
        this.navEvents = new q_2<>(navChannel);
        // Login state is read once at construction; it is not refreshed while the view model
        // lives.
        this.isLoggedIn = sharedPrefs.hasToken();
    }
}
