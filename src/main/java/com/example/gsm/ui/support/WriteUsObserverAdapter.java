/*
 * Wraps a one-argument function as a LiveData Observer and passes each onChanged value to it.
 * Equality and hash code come from the wrapped function. So two adapters around the same function
 * are equal, as is any Observer that is also a FunctionAdapter returning that function.
 */
package com.example.gsm.ui.support;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

/**
 * Адаптер, передающий колбэк onChanged в лямбду.
 */
public final class WriteUsObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;
    public WriteUsObserverAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        // Both interfaces are required; an object that is only an Observer is never equal to this
        // one.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(function, ((FunctionAdapter) object).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
