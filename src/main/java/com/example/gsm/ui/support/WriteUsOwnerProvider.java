/*
 * Returns the fragment it was built with on every call. In WriteUsFragment it starts the owner
 * chain, which makes the fragment its own ViewModelStoreOwner.
 */
package com.example.gsm.ui.support;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/*
 * Helper classes and providers for the `by viewModels()` delegate.
 */
public final class WriteUsOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public WriteUsOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
