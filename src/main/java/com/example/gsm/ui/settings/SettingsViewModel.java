/*
 * Holds the logout use case and two shared flows, one of Unit events and one of strings, each
 * exposed read-only over its mutable source.
 */
package com.example.gsm.ui.settings;

import androidx.lifecycle.ViewModel;

import usecases.LogoutUseCase;

import javax.inject.Inject;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SettingsViewModel extends ViewModel {
    public final LogoutUseCase logoutUseCase;

    public final SharedFlow<Unit> events;

    public final MutableSharedFlow<Unit> mutableEvents;

    public final SharedFlow<String> uiState;

    public final MutableSharedFlow<String> mutableUiState;

    @Inject
    public SettingsViewModel(LogoutUseCase logoutUseCase) {
        super();
        this.logoutUseCase = logoutUseCase;
        // With no replay and no extra buffer, a value emitted while nobody collects is not kept,
        // and emit suspends until every current collector has taken it.
        this.events = FlowKt.asSharedFlow(this.mutableEvents
                =  SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
        this.uiState = FlowKt.asSharedFlow(this.mutableUiState
                = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    }

}
