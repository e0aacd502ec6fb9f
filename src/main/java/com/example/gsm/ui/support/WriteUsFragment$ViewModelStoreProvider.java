package com.example.gsm.ui.support;

import androidx.lifecycle.p0_2;

import functions.Function0;

import kotlininternal.LambdaBase;

/**
 * Resolves the store owner through the owner provider. The lazy wrapper calls this at most once.
 */
public final class WriteUsFragment$ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final Function0 ownerProvider;
    public WriteUsFragment$ViewModelStoreProvider(WriteUsFragment$OwnerProvider $ownerProvider) {
        super(0);
        ownerProvider = $ownerProvider;
    }

    @Override
    public final Object b() {
        return (p0_2) ownerProvider.b();
    }
}
