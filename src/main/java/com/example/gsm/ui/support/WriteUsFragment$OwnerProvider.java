package com.example.gsm.ui.support;

import androidx.fragment.app.p_2;

import functions.Function0;

import kotlininternal.LambdaBase;

/*
 * Helper classes and providers for the `by viewModels()` delegate.
 */
public final class WriteUsFragment$OwnerProvider extends LambdaBase implements Function0 {
    /**
     * This fragment acts as the view model store owner.
     */
    public final p_2 fragment;
    public WriteUsFragment$OwnerProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment itself, so the view model is scoped to this fragment and not to its
     * activity.
     */
    @Override
    public final Object b() {
        return fragment;
    }
}
