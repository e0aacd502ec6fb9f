/*
 * Returns the ViewModelStore of the shared, lazily resolved owner. The view model lazy keeps its
 * instance in this store, so the instance lives as long as that store.
 */
package com.example.gsm.ui.menu;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy storeOwnerLazy;

        public ViewModelStoreProvider(Lazy storeOwnerLazy) {
            super(0);
            this.storeOwnerLazy = storeOwnerLazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.storeOwnerLazy.getValue()).getViewModelStore();
        }
    }
