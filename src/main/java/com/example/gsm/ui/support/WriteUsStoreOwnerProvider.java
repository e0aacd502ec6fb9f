/*
 * Calls the wrapped owner function and casts the result to ViewModelStoreOwner; any other result
 * throws ClassCastException. WriteUsFragment wraps it in a lazy, so it normally runs once.
 */
package com.example.gsm.ui.support;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WriteUsStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public WriteUsStoreOwnerProvider(WriteUsOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
