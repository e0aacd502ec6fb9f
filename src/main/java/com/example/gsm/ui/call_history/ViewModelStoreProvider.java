package com.example.gsm.ui.call_history;

import androidx.fragment.app.z0_2;

import f9.a_2;

import g9.k_2;

import w8.d_2;

public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final d_2 owner;

    public ViewModelStoreProvider(d_2 ownerLazy) {
        super(0);
        this.owner = ownerLazy;
    }

    @Override
    public final Object b() {
        // Resolving the lazy owner here ties the view model store to this fragment.
        return z0_2.a(this.owner).w();
    }
}
