package com.example.gsm.ui.call_details;

import androidx.lifecycle.p0_2;

import f9.a_2;

import g9.k_2;

/**
 * Casts what the wrapped provider returns to a store owner.
 */
public final class OwnerProvider extends k_2 implements a_2 {
    public final a_2 provider;

    public OwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object b() {
        return (p0_2) this.provider.b();
    }
}
