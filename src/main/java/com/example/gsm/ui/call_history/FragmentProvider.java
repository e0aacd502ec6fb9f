package com.example.gsm.ui.call_history;

import androidx.fragment.app.Fragment;

import f9.a_2;

import g9.k_2;

/**
 * Supplies the fragment itself as the root of the lazy view model owner chain.
 */
public final class FragmentProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return this.fragment;
    }
}
