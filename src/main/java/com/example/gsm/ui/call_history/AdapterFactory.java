package com.example.gsm.ui.call_history;

import adapters.CallHistoryAdapter;

import f9.a_2;

import g9.j_2;
import g9.k_2;

import app.di.ThemeManager;

/**
 * Builds the list adapter on first access; fails if themeManager has not been injected yet.
 */
final class AdapterFactory extends k_2 implements a_2 {
    private final CallHistoryFragment fragment;

    AdapterFactory(CallHistoryFragment fragment) {
        // Arity 0: this function takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        CallHistoryFragment fragment = this.fragment;
        ThemeManager themeManager = fragment.themeManager;
        if (themeManager != null) {
            return new CallHistoryAdapter(fragment, themeManager);
        }
        j_2.j("themeManager");
        throw null;
    }
}
