/*
 * Supplies the creation extras given to the view model factory. It resolves the shared lazy store
 * owner on each call and returns that owner's default extras, or the empty extras singleton when
 * the owner does not implement HasDefaultViewModelProviderFactory.
 */
package com.example.gsm.ui.menu;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Lazy storeOwnerLazy;

        public CreationExtrasProvider(Lazy storeOwnerLazy) {
            super(0);
            this.storeOwnerLazy = storeOwnerLazy;
        }

        @Override
        public final Object invoke() {
            // Reading the lazy here rather than in the constructor delays the owner lookup until
            // the view model is first requested.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwnerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
