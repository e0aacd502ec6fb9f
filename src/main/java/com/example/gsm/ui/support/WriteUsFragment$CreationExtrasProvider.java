package com.example.gsm.ui.support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Supplies the creation extras used when building the view model.
 */
public final class WriteUsFragment$CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy storeProvider;
    public WriteUsFragment$CreationExtrasProvider(Lazy $storeProvider) {
        super(0);
        storeProvider = $storeProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) storeProvider.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that is not HasDefaultViewModelProviderFactory has no extras of its own, so the empty extras are used.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
