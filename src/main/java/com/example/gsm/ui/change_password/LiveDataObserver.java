/*
 * Adapts a LoadingStateHandler to a LiveData Observer, so each onChanged passes the new value to
 * the handler. equals and hashCode follow the wrapped handler, so two adapters around equal
 * handlers compare equal.
 */
package com.example.gsm.ui.change_password;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import s3.LoadingStateHandler;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    public LiveDataObserver(LoadingStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object value) {
        handler.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any other object is unequal, including a FunctionAdapter that is not an Observer.
        boolean isObserver = other instanceof Observer;
        boolean result = false;
        if (isObserver && other instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(handler, delegate);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
