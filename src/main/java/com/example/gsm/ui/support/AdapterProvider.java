/*
 * Builds the FAQ list adapter for a SupportFragment from the fragment's injected theme manager and
 * the fragment itself.
 */
package com.example.gsm.ui.support;

import adapters.SupportAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.ThemeManager;

final class AdapterProvider extends Lambda implements Function0
{
    private final SupportFragment fragment;

    AdapterProvider(SupportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ThemeManager themeManager = this.fragment.themeManager;
        // Throws while injection has not yet set themeManager, so the adapter may be read for the
        // first time only after injection.
        if (themeManager == null)
            Intrinsics.throwUninitializedPropertyAccessException("themeManager");
        return new SupportAdapter(themeManager, this.fragment);
    }
}
