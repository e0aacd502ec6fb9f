package com.example.gsm.ui.settings;

import androidx.lifecycle.ViewModel;

import usecases.LogoutUseCase;

import javax.inject.Inject;

import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.u_2;

/**
 * Holds the logout use case and the event and UI-state streams for settings.
 */
public final class SettingsViewModel extends ViewModel {
    public final LogoutUseCase repository;

    public final q_2 events;

    public final u_2 mutableEvents;

    public final q_2 uiState;

    public final u_2 mutableUiState;

    @Inject
    public SettingsViewModel(LogoutUseCase repository) {
        super();
        this.repository = repository;
        // Each stream is exposed read-only through its wrapper, while the paired mutable field
        // stays the only writer.
        this.events = new q_2(this.mutableEvents
                =  e5.a_2.b(0, null, 7));
        this.uiState = new q_2(this.mutableUiState
                = e5.a_2.b(0, null, 7));
    }

}
