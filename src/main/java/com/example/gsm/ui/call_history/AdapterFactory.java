/*
 * Builds the call history adapter the first time the fragment's lazy adapter is read. It passes
 * the fragment as listener along with the injected theme manager, and throws
 * UninitializedPropertyAccessException if that theme manager has not been injected yet.
 */
package com.example.gsm.ui.call_history;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.CallHistoryAdapter;

import app.di.ThemeManager;

final class AdapterFactory extends Lambda implements Function0 {
    private final CallHistoryFragment fragment;

    AdapterFactory(CallHistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CallHistoryFragment fragment = this.fragment;
        ThemeManager themeManager = fragment.themeManager;
        if (themeManager != null) {
            return new CallHistoryAdapter(fragment, themeManager);
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeManager");
        throw null;
    }
}
