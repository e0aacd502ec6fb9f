/*
 * Returns the fragment it was built with; StoreOwnerProvider wraps it so the fragment acts as its
 * own view model store owner.
 */
package com.example.gsm.ui.call_history;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
