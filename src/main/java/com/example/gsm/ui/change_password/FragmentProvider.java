/*
 * A zero-argument function that returns the fragment it was built with on every call.
 * ChangePasswordFragment's constructor wraps it in StoreOwnerProvider to use as the view model
 * store owner.
 */
package com.example.gsm.ui.change_password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
