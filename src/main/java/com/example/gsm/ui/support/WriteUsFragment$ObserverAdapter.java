package com.example.gsm.ui.support;

import androidx.lifecycle.w_2;

import functions.OnViewClick;

import kotlininternal.FunctionAdapter;
import kotlininternal.Intrinsics;

import kotlincore.Function;

/**
 * Адаптер, передающий колбэк onChanged в лямбду.
 */
public final class WriteUsFragment$ObserverAdapter implements w_2, FunctionAdapter {
    /**
     * The lambda that receives every changed value from the observed data.
     */
    public final OnViewClick function;
    public WriteUsFragment$ObserverAdapter(OnViewClick function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> a() {
        return function;
    }

    @Override
    public final void b(Object object) {
        function.invoke(object);
    }

    /**
     * Two adapters are equal when they wrap the same function. hashCode uses the same function, so
     * the two stay consistent.
     */
    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof w_2 && object instanceof FunctionAdapter) {
            result = Intrinsics.a(function, ((FunctionAdapter) object).a());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
