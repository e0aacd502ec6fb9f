/*
 * Picks the ViewModelProvider.Factory used to build the view model. It prefers the default factory
 * of the shared lazy store owner. It falls back to the fragment's own default factory when the
 * owner lacks HasDefaultViewModelProviderFactory or returns null from it. The owner lookup is
 * deferred until invoke runs.
 */
package com.example.gsm.ui.menu;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy storeOwnerLazy;

        public FactoryProvider(Fragment fragment, Lazy storeOwnerLazy) {
            super(0);
            this.fragment = fragment;
            this.storeOwnerLazy = storeOwnerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwnerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (factoryOwner != null) {
                defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                // A null factory from the owner is not returned, and control drops through to the
                // fragment's factory instead.
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            // Throws a NullPointerException naming the expression if the fragment also yields no
            // factory, so the caller never receives null.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
