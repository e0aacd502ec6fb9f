/*
 * Calls the wrapped FragmentProvider and casts its result to ViewModelStoreOwner. The fragment's
 * constructor makes this lazy, so the owner is resolved once and shared.
 */
package com.example.gsm.ui.change_password;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
