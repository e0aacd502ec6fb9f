/*
 * The initializer for the shared owner lazy in ExceptionsDialog. It calls the wrapped
 * OwnerProvider and casts the result to ViewModelStoreOwner, which a Fragment is; the lazy caches
 * the result after the first call.
 */
package com.example.gsm.ui.exceptions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerProvider ownerProvider) {

        super(0);
        this.ownerProvider = ownerProvider;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }

    // </editor-fold>

}
