/*
 * Chooses the ViewModelProvider.Factory for the exceptions ViewModel. It resolves the shared owner
 * from ownerLazy and uses that owner's default factory when it has one. Otherwise it falls back to
 * the fragment's own default factory.
 */
package com.example.gsm.ui.exceptions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    @Override
    public final Object invoke() {

        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            // Falls back to the fragment's factory when the owner returns null.
            factory = factory != null ? factory : fragment.getDefaultViewModelProviderFactory();
        } else {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public final Fragment fragment;

    public final Lazy ownerLazy;

    /**
     * In ExceptionsDialog the owner and the fragment are the same dialog, so either branch reaches
     * that dialog's factory.
     */
    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    // </editor-fold>

}
