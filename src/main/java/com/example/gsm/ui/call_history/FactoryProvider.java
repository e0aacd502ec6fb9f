package com.example.gsm.ui.call_history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import f9.a_2;

import g9.j_2;
import g9.k_2;

import w8.d_2;

/**
 * Chooses the view model factory: the owner's default factory when it has one, else the fragment's
 * own.
 */
public final class FactoryProvider extends k_2 implements a_2 {
    public final Fragment fragment;
    public final d_2 owner;

    public FactoryProvider(Fragment fragment, d_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.owner = ownerLazy;
    }

    @Override
    public final Object b() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = z0_2.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // A null factory from the owner also falls through to the fragment's factory.
        if (factoryOwner != null && (factory = factoryOwner.n()) != null) {
            return factory;
        }
        factory = this.fragment.n();
        // Asserts the fragment's factory is non-null before it is returned.
        j_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
