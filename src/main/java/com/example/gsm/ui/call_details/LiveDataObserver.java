/*
 * Adapts a one-argument function into a LiveData observer, forwarding each emitted value to that
 * function. Equality and hash code follow the wrapped function, so two adapters around the same
 * function count as equal.
 */
package com.example.gsm.ui.call_details;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    public LiveDataObserver(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Only objects that are both an Observer and a FunctionAdapter can be equal; for those,
        // the wrapped functions are compared with null-safe equality.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            equal = false;
        } else {
            equal = Intrinsics.areEqual(this.handler, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }
}
