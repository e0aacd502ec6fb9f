package com.example.gsm.ui.call_history;

import androidx.activity.q_2;
import androidx.lifecycle.ViewModel;

import g9.j_2;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.y_2;

import app.coroutines.scope.a0_2;
import app.coroutines.scope.p1_2;

import q9.f_2;

import app.usecases.GetCountryUseCase;

import x8.n;

import z8.g_2;

/**
 * Holds the call history as a state flow kept alive by viewModelScope.
 */
public final class CallHistoryViewModel extends ViewModel {
    public final ReadonlyStateFlow callHistory;

    @Inject
    public CallHistoryViewModel(GetCountryUseCase getCountryUseCase) {
        Flow calls = getCountryUseCase.repository.getCallHistory();
        a0_2 scope = q_2.u(this);
        // Shared as a state flow that stays active for 5 s after the last subscriber leaves.
        StartedWhileSubscribed started = new StartedWhileSubscribed(5000L, Long.MAX_VALUE);
        // The initial state is the empty list, so collectors see an empty history before the first
        // emission.
        n emptyList = n.n;
        f_2.j.getClass();
        f_2.a_2 channelFactory = f_2.a_2.a;
        boolean isChannelFlow = calls instanceof r9.f_2;
        q9.e_2 suspend = q9.e_2.SUSPEND;
        y_2 config;
        buildConfig: {
            // For a channel flow with a fusible upstream, that upstream and its context are shared
            // directly, skipping an extra channel.
            if (isChannelFlow) {
                r9.f_2 channelFlow = (r9.f_2) calls;
                Flow upstream = channelFlow.g();
                if (upstream != null) {
                    int capacity = channelFlow.o;
                    if (capacity == -3 || capacity == -2 || capacity == 0) {
                        q9.e_2 overflow = channelFlow.p;
                    }
                    z8.f_2 context = channelFlow.n;
                    config = new y_2<>(context, upstream);
                    break buildConfig;
                }
            }
            // Any other flow is shared as is with an empty coroutine context.
            g_2 emptyContext = g_2.n;
            config = new y_2<>(emptyContext, calls);
        }
        StateFlowImpl state = new StateFlowImpl<>(emptyList);
        Flow sharedUpstream = config.a;
        // Eager sharing starts the coroutine at once; otherwise it starts lazily.
        int start = j_2.a(started, SharingStarted.Companion.a) ? 1 : 4;
        kotlinx.coroutines.flow.n sharing = new kotlinx.coroutines.flow.n(started, sharedUpstream, state, emptyList, null);
        p1_2 job = o9.f_2.c(scope, config.b, start, sharing);
        // Exposes the state read-only, keyed to the sharing job.
        this.callHistory = new ReadonlyStateFlow<>(state, job);
    }
}
