/*
 * Picks the factory that creates the call-details view model. The owner's default factory is used
 * when the owner exposes one and returns non-null; otherwise the fragment's own default factory is
 * used. With CallInformationDialog the owner is that fragment, so both paths read the same
 * fragment.
 */
package com.example.gsm.ui.call_details;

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
    public final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (defaultsOwner != null) {
            factory = defaultsOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner falls through to the fragment's factory instead of
            // being returned.
            if (factory != null) {
                return factory;
            }
        }
        // Иначе используется фабрика самого фрагмента
        factory = this.fragment.getDefaultViewModelProviderFactory();
        // A null factory here throws NullPointerException naming defaultViewModelProviderFactory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
