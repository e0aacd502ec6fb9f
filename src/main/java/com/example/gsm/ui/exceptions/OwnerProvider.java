/*
 * A zero-argument function that returns the fragment it was built with; ExceptionsDialog passes
 * itself, which makes the dialog the ViewModel owner.
 */
package com.example.gsm.ui.exceptions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    @Override
    public final Object invoke() {
        return this.owner;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public final Fragment owner;

    public OwnerProvider( Fragment owner ) {

        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.owner = owner;
    }

    // </editor-fold>

}
