package com.example.gsm.ui.support;

import android.os.Bundle;

import androidx.activity.q_2;

import g9.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import supportui.LoadFaqsBlock;

/**
 * Forwards fragment results to SupportFragment.onFragmentResult as a bound function reference.
 */
public final class WriteUsResultListener extends i_2 implements Function2 {
    public WriteUsResultListener(Object obj) {
        super(obj, SupportFragment.class, "onFragmentResult", "onFragmentResult(Ljava/lang/String;Landroid/os/Bundle;)V");
    }

    private void invoke(String selectedFlagCode, Bundle result) {
        Intrinsics.checkNotNullParameter(selectedFlagCode, "p0");
        Intrinsics.checkNotNullParameter(result, "p1");
        SupportFragment p = (SupportFragment) this.o;
        int flag = SupportFragment.FLAG;
        // Only the write-us request key triggers a reload; results under any other key are
        // ignored.
        if (Intrinsics.areEqual(selectedFlagCode, "WriteUsFragment")) {
            SupportViewModel viewModel = p.getViewModel();
            // The reload runs in the view model's scope, so it is not cancelled when the
            // fragment's view is destroyed.
            o9.f_2.d(q_2.u(viewModel), null, 0, new LoadFaqsBlock(viewModel, null), 3);
        }

    }

    @Override
    public final Object invoke(Object key, Object bundle) {
        this.invoke((String) key, (Bundle) bundle);
        return Unit.INSTANCE;
    }
}
