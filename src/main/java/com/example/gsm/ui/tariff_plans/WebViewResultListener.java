package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;

import g9.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the "WebViewFragment" fragment result to the same handler as the balance result; the
 * handler tells the two apart by key.
 */
public final class WebViewResultListener extends i_2 implements Function2 {
    public WebViewResultListener(Object receiver) {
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
