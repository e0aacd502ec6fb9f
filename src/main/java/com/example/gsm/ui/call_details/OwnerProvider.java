/*
 * Casts whatever FragmentProvider returns to a ViewModelStoreOwner. It backs the single lazy owner
 * shared by the store, extras and factory providers.
 */
package com.example.gsm.ui.call_details;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
