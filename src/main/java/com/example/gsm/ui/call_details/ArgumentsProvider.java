package com.example.gsm.ui.call_details;

import android.os.Bundle;

import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;

import f9.a_2;

import g9.k_2;

/**
 * Supplies the fragment's arguments bundle on demand.
 */
public final class ArgumentsProvider extends k_2 implements a_2 {
    public final p_2 fragment;

    public ArgumentsProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        Bundle bundle = this.fragment.s;
        if (bundle != null) {
            return bundle;
        }
        // Null arguments are an error, not an empty bundle.
        throw new IllegalStateException(q_2.b("Fragment ", this.fragment, " has null arguments"));
    }
}
