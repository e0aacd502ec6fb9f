/*
 * Holds the FAQ list and the loading flag as LiveData for SupportFragment, a settings store in
 * which opened questions are recorded, and a string event flow. faqs and loading are the same
 * objects as mutableFaqs and mutableLoading, so anything posted to the mutable fields reaches
 * observers of the exposed ones. Loading runs in the view model scope, so it is cancelled when the
 * view model is cleared, and WriteUsResultListener can start another load later in the same scope.
 */
package com.example.gsm.ui.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.usecases.GetFaqUseCase;

import javax.inject.Inject;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.settings.SettingsStore;

import app.ui.fragment.QuestionUiModel;
import app.ui.fragment.SupportQuestionsLoader;

import java.util.List;

public final class SupportViewModel extends ViewModel {
    public final GetFaqUseCase getFaqUseCase;

    public final MutableLiveData<List<QuestionUiModel>> mutableFaqs;

    public final MutableLiveData faqs;
    public final SettingsStore sharedPrefs;
    public final SharedFlow<String> events;

    public final MutableSharedFlow<String> mutableEvents;

    public final MutableLiveData<Boolean> mutableLoading;

    public final MutableLiveData loading;

    @Inject
    public SupportViewModel(GetFaqUseCase getFaqUseCase, SettingsStore sharedPrefs) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.getFaqUseCase = getFaqUseCase;
        this.sharedPrefs = sharedPrefs;
        // Starting with an empty list instead of null means the list observer's first value is an
        // empty list.
        this.faqs = this.mutableFaqs = new MutableLiveData(EmptyList.INSTANCE);
        this.events = FlowKt.asSharedFlow(this.mutableEvents
                = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
        this.loading = this.mutableLoading = new MutableLiveData<>(Boolean.FALSE);
        // The FAQs are loaded once, when the view model is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SupportQuestionsLoader(this).load(c));
    }
}
