/*
 * Returns the ViewModelStore of the owner from the shared lazy, which is where the write-us view
 * model is kept. Reading the lazy here may be what first resolves the owner.
 */
package com.example.gsm.ui.support;


import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class WriteUsViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;
    public WriteUsViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
