package com.example.gsm.ui.support;

import androidx.fragment.app.z0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p0_2;

import functions.Function0;

import kotlininternal.LambdaBase;

import kotlincore.Lazy;

import viewmodel.CreationExtras;

/**
 * Supplies the creation extras used when building the view model.
 */
public final class WriteUsFragment$CreationExtrasProvider extends LambdaBase implements Function0 {
    public final Lazy storeProvider;
    public WriteUsFragment$CreationExtrasProvider(Lazy $storeProvider) {
        super(0);
        storeProvider = $storeProvider;
    }

    @Override
    public final Object b() {
        p0_2 owner = z0_2.a(storeProvider);
        h_2 factoryOwner = owner instanceof h_2 ? (h_2) owner : null;
        // An owner that is not h_2 has no extras of its own, so the empty extras are used.
        return factoryOwner != null ? factoryOwner.o() : CreationExtras.Empty.INSTANCE;
    }
}
