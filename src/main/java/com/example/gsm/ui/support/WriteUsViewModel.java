package com.example.gsm.ui.support;

import android.net.Uri;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.v_2;

import app.usecases.SubmitListUseCase;

import util.PreferenceStyleables;

import javax.inject.Inject;

import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.flow.u_2;

/**
 * Holds up to five screenshot Uris, the sending flag, and the event and result flows. The fragment
 * observes these across view recreation.
 */
public final class WriteUsViewModel extends j0_2 {
    /**
     * Each mutable slot is written only inside this class. The fragment observes it through the
     * matching slotN field.
     */
    public final v_2<Uri> _slot1;
    public final v_2<Uri> _slot2;
    public final v_2<Uri> _slot3;
    public final v_2<Uri> _slot4;
    public final v_2<Uri> _slot5;

    public final v_2<Boolean> mutableSending;
    public final q_2 events;
    public final u_2 eventChannel;
    public final q_2 results;
    public final u_2 resultChannel;
    public final SubmitListUseCase repository;

    public final v_2 slot1;
    public final v_2 slot2;
    public final v_2 slot3;
    public final v_2 slot4;
    public final v_2 slot5;

    public final v_2 sending;

    // Слот (1–5), в который попадёт выбранное изображение; 0 — слот не выбран
    public int selectedSlot;

    @Inject
    public WriteUsViewModel(SubmitListUseCase repository2) {
        super();

        this.repository = repository2;
        // Every slot starts as null, meaning empty, so a new screen shows only the add icons.
        this._slot1 = new v_2<>(null);
        this.slot1 = this._slot1;
        this._slot2 = new v_2<>(null);
        this.slot2 = this._slot2;
        this._slot3 = new v_2<>(null);
        this.slot3 = this._slot3;
        this._slot4 = new v_2<>(null);
        this.slot4 = this._slot4;
        this._slot5 = new v_2<>(null);
        this.slot5 = this._slot5;
        // The sending flag starts false, so no progress is shown until a submit begins.
        this.mutableSending = new v_2<>(Boolean.FALSE);
        this.sending = this.mutableSending;
        this.eventChannel = PreferenceStyleables.mutableSharedFlow(0, null, 7);
        this.events = new q_2(this.eventChannel);
        this.resultChannel = PreferenceStyleables.mutableSharedFlow(0, null, 7);
        this.results = new q_2(this.resultChannel);
    }

    /**
     * Записывает uri в выбранный слот и сбрасывает выбор слота.
     */
    public final void dispatchPickedUri(Uri uri) {
        switch(this.selectedSlot) {
            case 1:
                this._slot1.j(uri);
                break;
            case 2:
                this._slot2.j(uri);
                break;
            case 3:
                this._slot3.j(uri);
                break;
            case 4:
                this._slot4.j(uri);
                break;
            case 5:
                this._slot5.j(uri);
                break;
            default:
                break;
        }
        // The selection is always reset, even when nothing was written. A later result without a
        // new selection therefore changes no slot.
        this.selectedSlot = 0;
    }
}
