package com.example.gsm.ui.support;

import androidx.fragment.app.p_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

import functions.Function0;

import kotlininternal.Intrinsics;
import kotlininternal.LambdaBase;

import kotlincore.Lazy;

/**
 * Chooses the factory that builds the view model.
 */
public final class WriteUsFragment$FactoryProvider extends LambdaBase implements Function0 {
    public final p_2 fragment;
    public final Lazy storeProvider;
    public WriteUsFragment$FactoryProvider(p_2 $this_viewModels, Lazy $storeProvider) {
        super(0);
        fragment = $this_viewModels;
        storeProvider = $storeProvider;
    }

    @Override
    public final Object b() {
        p0_2 owner = z0_2.a(storeProvider);
        h_2 factoryOwner = owner instanceof h_2 ? (h_2) owner : null;
        m0_2.b_2 factory;
        // The owner's own factory is preferred when the owner provides one.
        if (factoryOwner != null && (factory = factoryOwner.n()) != null) {
            return factory;
        }
        // Otherwise the fragment's default factory is used. Its result must not be null.
        factory = fragment.n();
        Intrinsics.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
