/*
 * Adapts AuthStateHandler to a LiveData Observer by passing each changed value to the handler's
 * invoke.
 */
package com.example.gsm.ui.auth;

import androidx.lifecycle.Observer;

import auth.AuthStateHandler;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(AuthStateHandler authStateHandler) {
        this.function = authStateHandler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Two adapters are equal when both are Observers and FunctionAdapters wrapping equal
     * functions, so wrappers around one handler compare equal; hashCode follows the function to
     * keep that contract.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
