/*
 * Holds the write-us form state: five nullable screenshot Uris, a sending flag, and two shared
 * flows, one of strings and one of Unit. Each public slot field and sending is the same
 * MutableLiveData object as its underscore or mutable twin, so both names read and write one
 * value. Within this class, slots change only through dispatchPickedUri, which writes to the
 * number in selectedSlot and then resets it to 0.
 */
package com.example.gsm.ui.support;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.usecases.SendQuestionUseCase;

import javax.inject.Inject;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class WriteUsViewModel extends ViewModel {
    public final MutableLiveData<Uri> _slot1;
    public final MutableLiveData<Uri> _slot2;
    public final MutableLiveData<Uri> _slot3;
    public final MutableLiveData<Uri> _slot4;
    public final MutableLiveData<Uri> _slot5;

    public final MutableLiveData<Boolean> mutableSending;
    public final SharedFlow<String> events;
    public final MutableSharedFlow<String> eventChannel;
    public final SharedFlow<Unit> results;
    public final MutableSharedFlow<Unit> resultChannel;
    public final SendQuestionUseCase sendQuestionUseCase;

    public final MutableLiveData<Uri> slot1;
    public final MutableLiveData<Uri> slot2;
    public final MutableLiveData<Uri> slot3;
    public final MutableLiveData<Uri> slot4;
    public final MutableLiveData<Uri> slot5;

    public final MutableLiveData<Boolean> sending;

    // Слот (1–5), в который попадёт выбранное изображение; 0 — слот не выбран
    public int selectedSlot;

    @Inject
    public WriteUsViewModel(SendQuestionUseCase sendQuestionUseCase) {
        super();

        this.sendQuestionUseCase = sendQuestionUseCase;
        this._slot1 = new MutableLiveData<>(null);
        this.slot1 = this._slot1;
        this._slot2 = new MutableLiveData<>(null);
        this.slot2 = this._slot2;
        this._slot3 = new MutableLiveData<>(null);
        this.slot3 = this._slot3;
        this._slot4 = new MutableLiveData<>(null);
        this.slot4 = this._slot4;
        this._slot5 = new MutableLiveData<>(null);
        this.slot5 = this._slot5;
        // sending starts as false, so the first observers see an idle form.
        this.mutableSending = new MutableLiveData<>(Boolean.FALSE);
        this.sending = this.mutableSending;
        // With no replay and no buffer, nothing is kept for later collectors: an emit with no
        // collectors is dropped, and with collectors it suspends until each one has taken the
        // value.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // events is the read-only view; values are emitted through eventChannel.
        this.events = FlowKt.asSharedFlow(this.eventChannel);
        // Same settings as eventChannel: no replay and no buffer.
        this.resultChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.results = FlowKt.asSharedFlow(this.resultChannel);
    }

    /**
     * Записывает uri в выбранный слот и сбрасывает выбор слота.
     */
    public final void dispatchPickedUri(Uri uri) {
        // Example: with selectedSlot 3 and a Uri, _slot3 (also seen as slot3) is set, then
        // selectedSlot becomes 0. With 0 or any number outside 1 to 5, nothing is written, but
        // selectedSlot is still reset.
        switch(this.selectedSlot) {
            case 1:
                this._slot1.setValue(uri);
                break;
            case 2:
                this._slot2.setValue(uri);
                break;
            case 3:
                this._slot3.setValue(uri);
                break;
            case 4:
                this._slot4.setValue(uri);
                break;
            case 5:
                this._slot5.setValue(uri);
                break;
            default:
                break;
        }
        this.selectedSlot = 0;
    }
}
