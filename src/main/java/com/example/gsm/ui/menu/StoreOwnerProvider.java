/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner, so a provider returning
 * any other type fails here with a ClassCastException.
 */
package com.example.gsm.ui.menu;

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
            return (ViewModelStoreOwner)this.provider.invoke();
        }
    }
