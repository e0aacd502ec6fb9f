package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;

import g9.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the "BalanceDialog" fragment result to TariffPlansFragment.onFragmentResultListener,
 * passing the fragment held in o.
 */
public final class BalanceResultListener extends i_2 implements Function2 {
    public BalanceResultListener(Object receiver) {
        super(receiver, TariffPlansFragment.class, "onFragmentResultListener", "onFragmentResultListener(Ljava/lang/String;Landroid/os/Bundle;)V");
    }

    @Override
    public Object invoke(Object requestKey, Object result) {
        this.invoke((String) requestKey, (Bundle) result);
        return Unit.INSTANCE;
    }

    public final void invoke(String requestKey, Bundle result) {
        TariffPlansFragment.onFragmentResultListener((TariffPlansFragment) this.o, requestKey, result);
    }
}
