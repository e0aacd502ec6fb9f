package com.example.gsm.ui.call_details;

import androidx.fragment.app.z0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p0_2;

import f9.a_2;

import g9.k_2;

import w8.d_2;

/**
 * Supplies creation extras from the owner when it has defaults.
 */
public final class ExtrasProvider extends k_2 implements a_2 {
    public final d_2 ownerLazy;

    public ExtrasProvider(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object b() {
        p0_2 owner = z0_2.a(this.ownerLazy);
        h_2 defaultsOwner = owner instanceof h_2 ? (h_2) owner : null;
        // Без владельца с настройками по умолчанию берутся пустые дополнительные данные
        return defaultsOwner != null ? defaultsOwner.o() : b1.a_2.a_3.b;
    }
}
