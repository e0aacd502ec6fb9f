/*
 * Supplies the ViewModelStore that keeps the exceptions ViewModel. It reads the shared owner from
 * ownerLazy, resolving it on first use, and returns that owner's store, so the ViewModel lives as
 * long as that store does.
 */
package com.example.gsm.ui.exceptions;


import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    /**
     * @return ViewModelStore владельца из ownerLazy
     */
    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">

    /**
     * Property-delegate
     */
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {

        super(0);
        this.ownerLazy = ownerLazy;
    }

    // </editor-fold>

}
