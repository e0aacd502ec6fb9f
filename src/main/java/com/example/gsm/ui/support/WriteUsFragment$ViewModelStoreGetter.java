package com.example.gsm.ui.support;

import androidx.fragment.app.z0_2;

import functions.Function0;

import kotlininternal.LambdaBase;

import kotlincore.Lazy;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class WriteUsFragment$ViewModelStoreGetter extends LambdaBase implements Function0 {
    public final Lazy storeProvider;
    public WriteUsFragment$ViewModelStoreGetter(Lazy lazyStore) {
        super(0);
        storeProvider = lazyStore;
    }

    @Override
    public final Object b() {
        // Reading the store forces the lazy owner to resolve if it has not already.
        return z0_2.a(storeProvider).w();
    }
}
