package com.example.gsm.ui.call_details;

import androidx.fragment.app.p_2;

import f9.a_2;

import g9.k_2;

/**
 * Supplies the fragment itself as the lazy starting point for the owner.
 */
public final class FragmentProvider extends k_2 implements a_2 {
    public final p_2 fragment;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return this.fragment;
    }
}
