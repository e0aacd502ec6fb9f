/*
 * Same adapter as BalanceResultListener, registered for the "WebViewFragment" key: it casts the
 * untyped key and Bundle and calls TariffPlansFragment.onFragmentResultListener with the receiver
 * fragment.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebViewResultListener extends FunctionReferenceImpl implements Function2 {
    public WebViewResultListener(Object receiver) {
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
