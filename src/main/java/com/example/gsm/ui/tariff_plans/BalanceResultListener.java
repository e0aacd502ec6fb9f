/*
 * Adapts the two-argument fragment-result callback to the static
 * TariffPlansFragment.onFragmentResultListener, passing the fragment given at construction as the
 * receiver; the untyped invoke casts key and Bundle, delegates, and returns Unit.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards the "BalanceDialog" fragment result to TariffPlansFragment.onFragmentResultListener,
 * passing the fragment held as receiver.
 */
public final class BalanceResultListener extends FunctionReferenceImpl implements Function2 {
    public BalanceResultListener(Object receiver) {
        // Arity, owner class, name and JVM signature only identify the referenced method to the
        // superclass; the actual call goes through invoke below.
        super(2, receiver, TariffPlansFragment.class, "onFragmentResultListener", "onFragmentResultListener(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
    }

    @Override
    public Object invoke(Object requestKey, Object result) {
        this.invoke((String) requestKey, (Bundle) result);
        return Unit.INSTANCE;
    }

    public final void invoke(String requestKey, Bundle result) {
        TariffPlansFragment.onFragmentResultListener((TariffPlansFragment) this.receiver, requestKey, result);
    }
}
