/*
 * Turns the fragment producer into a ViewModelStoreOwner producer by invoking it and casting the
 * result; a non-owner result throws ClassCastException.
 */
package com.example.gsm.ui.tariff_plans;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
