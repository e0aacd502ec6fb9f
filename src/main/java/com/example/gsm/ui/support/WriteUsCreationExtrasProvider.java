/*
 * Supplies the creation extras for the write-us view model. Each call resolves the shared owner
 * lazy and returns that owner's default extras. It is one of three no-argument functions built
 * over the same lazy, so the store, the extras and the factory all come from one owner.
 */
package com.example.gsm.ui.support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class WriteUsCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;
    public WriteUsCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first read of the lazy resolves the owner, and later reads reuse it.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that is not HasDefaultViewModelProviderFactory has no extras of its own, so the empty extras are used.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
