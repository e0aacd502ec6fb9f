/*
 * A bound function reference of arity two that forwards a fragment result's request key and bundle
 * to the receiving ExceptionsDialog's onFragmentResult, then returns Unit.
 */
package com.example.gsm.ui.exceptions;

import android.os.Bundle;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentResultHandler extends FunctionReferenceImpl implements Function2 {

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public FragmentResultHandler(Object owner) {
        // The name and JVM descriptor identify the referenced method. The owner becomes the
        // receiver and must be an ExceptionsDialog, or the cast in invoke fails.
        super(2, owner, ExceptionsDialog.class, "onFragmentResult", "onFragmentResult(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Get methods">

    @Override
    public final Object invoke(Object requestKey, Object result) {
        ((ExceptionsDialog) this.receiver).onFragmentResult((String) requestKey, (Bundle) result);
        return Unit.INSTANCE;
    }

    // </editor-fold>

}
