package com.example.gsm.ui.support;


import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class WriteUsFragment$ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy storeProvider;
    public WriteUsFragment$ViewModelStoreGetter(Lazy lazyStore) {
        super(0);
        storeProvider = lazyStore;
    }

    @Override
    public final Object invoke() {
        // Reading the store forces the lazy owner to resolve if it has not already.
        return ((ViewModelStoreOwner) storeProvider.getValue()).getViewModelStore();
    }
}
