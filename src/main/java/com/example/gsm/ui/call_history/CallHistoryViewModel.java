/*
 * Exposes the repository's call history as a StateFlow held in the view model scope. Its value is
 * an empty list until the first emission arrives.
 */
package com.example.gsm.ui.call_history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.usecases.GetCountryUseCase;

public final class CallHistoryViewModel extends ViewModel {
    public final StateFlow callHistory;

    @Inject
    public CallHistoryViewModel(GetCountryUseCase getCountryUseCase) {
        Flow calls = getCountryUseCase.repository.getCallHistory();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Shared as a state flow that stays active for 5 s after the last subscriber leaves.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // Replay expiration of Long.MAX_VALUE keeps the last list cached after upstream stops, so
        // a returning subscriber sees it at once.
        this.callHistory = FlowKt.stateIn(calls, scope, started, CollectionsKt.emptyList());
    }
}
