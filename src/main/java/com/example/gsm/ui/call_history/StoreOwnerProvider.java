package com.example.gsm.ui.call_history;

import androidx.lifecycle.ViewModelStoreOwner;

import f9.a_2;

import g9.k_2;

/**
 * Casts the supplied fragment to its view model store owner; the cast fails if the provider
 * returns another type.
 */
public final class StoreOwnerProvider extends k_2 implements a_2 {
    public final a_2 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object b() {
        return (ViewModelStoreOwner) this.provider.b();
    }
}
