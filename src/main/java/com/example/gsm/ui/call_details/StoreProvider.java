package com.example.gsm.ui.call_details;

import androidx.fragment.app.z0_2;

import f9.a_2;

import g9.k_2;

import w8.d_2;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class StoreProvider extends k_2 implements a_2 {
    public final d_2 ownerLazy;

    public StoreProvider(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object b() {
        return z0_2.a(this.ownerLazy).w();
    }
}
