package com.example.gsm.ui.call_history;

import androidx.fragment.app.z0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import f9.a_2;

import g9.k_2;

import w8.d_2;

/**
 * Supplies creation extras for the view model.
 */
public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final d_2 owner;

    public CreationExtrasProvider(d_2 ownerLazy) {
        super(0);
        this.owner = ownerLazy;
    }

    @Override
    public final Object b() {
        ViewModelStoreOwner storeOwner = z0_2.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Owners without a default factory get the empty default extras instead.
        return factoryOwner != null ? factoryOwner.o() : b1.a_2.a_3.b;
    }
}
