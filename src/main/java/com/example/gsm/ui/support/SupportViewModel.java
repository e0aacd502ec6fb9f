package com.example.gsm.ui.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.usecases.GetFaqUseCase;

import javax.inject.Inject;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.u_2;

import app.settings.SettingsStore;

import supportui.LoadFaqsBlock;
import app.ui.fragment.QuestionUiModel;

import java.util.List;

/**
 * Owns the FAQ list, its loading state and an event stream for the support screen.
 */
public final class SupportViewModel extends ViewModel {
    public final GetFaqUseCase prefs;

    public final MutableLiveData<List<QuestionUiModel>> mutableFaqs;

    public final MutableLiveData faqs;
    public final SettingsStore sharedPrefs;
    public final q_2 events;

    public final u_2 mutableEvents;

    public final MutableLiveData<Boolean> mutableLoading;

    public final MutableLiveData loading;

    @Inject
    public SupportViewModel(GetFaqUseCase prefs, SettingsStore sharedPrefs) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.prefs = prefs;
        this.sharedPrefs = sharedPrefs;
        // Starting the list empty rather than null lets observers read it at once.
        this.faqs = this.mutableFaqs = new MutableLiveData(EmptyList.INSTANCE);
        this.events = new q_2(this.mutableEvents
                = e5.a_2.b(0, null, 7));
        // The loading flag starts false and is switched by the FAQ loader.
        this.loading = this.mutableLoading = new MutableLiveData<>(Boolean.FALSE);
        // coroutineScope.launch
        o9.f_2.d(androidx.activity.q_2.u(this), null, 0, new LoadFaqsBlock(this, null), 3);
    }
}
