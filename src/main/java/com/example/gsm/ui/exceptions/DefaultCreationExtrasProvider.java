/*
 * Supplies the CreationExtras used when the exceptions ViewModel is created: it resolves the
 * shared owner from ownerLazy and returns that owner's default extras, or the empty extras when
 * the owner offers none.
 */
package com.example.gsm.ui.exceptions;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        // An owner without HasDefaultViewModelProviderFactory has no default extras, so the Empty
        // instance is returned instead of null.
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            return CreationExtras.Empty.INSTANCE;
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">

    /**
     * Property-delegate
     */
    public final Lazy ownerLazy;

    /**
     * ExceptionsDialog passes this same ownerLazy instance to the store and factory providers, so
     * all three resolve one owner.
     */
    public DefaultCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    // </editor-fold>

}
