/*
 * Connects a fragment result callback to SupportFragment: when a result arrives from the write-us
 * screen, it starts a new FAQ load. invoke(Object, Object) casts the key and the bundle, runs the
 * typed invoke and returns Unit, as the function interface requires.
 */
package com.example.gsm.ui.support;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.ui.fragment.SupportQuestionsLoader;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WriteUsResultListener extends FunctionReferenceImpl implements Function2 {
    public WriteUsResultListener(Object receiver) {
        // Arity 2, with the SupportFragment whose view model gets reloaded as the receiver.
        super(2, receiver, SupportFragment.class, "onFragmentResult", "onFragmentResult(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
    }

    private void invoke(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(requestKey, "p0");
        Intrinsics.checkNotNullParameter(result, "p1");
        SupportFragment fragment = (SupportFragment) this.receiver;
        // Other request keys are ignored, and the bundle's content is never read, so the result's
        // arrival alone triggers the reload. The load runs in the view model scope, so it outlives
        // the fragment's view and stops only when the view model is cleared.
        if (Intrinsics.areEqual(requestKey, "WriteUsFragment")) {
            SupportViewModel viewModel = fragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SupportQuestionsLoader(viewModel).load(c));
        }

    }

    @Override
    public final Object invoke(Object key, Object bundle) {
        this.invoke((String) key, (Bundle) bundle);
        return Unit.INSTANCE;
    }
}
