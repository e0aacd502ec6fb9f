package com.example.gsm.ui.support;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store owner through the owner provider. The lazy wrapper calls this at most once.
 */
public final class WriteUsFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public WriteUsFragment$ViewModelStoreProvider(WriteUsFragment$OwnerProvider $ownerProvider) {
        super(0);
        ownerProvider = $ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
