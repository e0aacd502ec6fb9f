package com.example.gsm.ui.call_details;

import androidx.fragment.app.p_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

import f9.a_2;

import g9.j_2;
import g9.k_2;

import w8.d_2;

/**
 * Chooses the view model factory: the owner's default factory first, and the fragment's when there
 * is none.
 */
public final class FactoryProvider extends k_2 implements a_2 {
    public final p_2 fragment;
    public final d_2 ownerLazy;

    public FactoryProvider(p_2 fragment, d_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object b() {
        p0_2 owner = z0_2.a(this.ownerLazy);
        h_2 defaultsOwner = owner instanceof h_2 ? (h_2) owner : null;
        m0_2.b_2 n;
        if (defaultsOwner != null) {
            n = defaultsOwner.n();
            // A null factory from the owner falls through to the fragment.
            if (n != null) {
                return n;
            }
        }
        // Иначе используется фабрика самого фрагмента
        n = this.fragment.n();
        j_2.e(n, "defaultViewModelProviderFactory");
        return n;
    }
}
