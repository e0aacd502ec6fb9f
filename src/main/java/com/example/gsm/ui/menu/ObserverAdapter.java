/*
 * Wraps a Function1 as a LiveData Observer; onChanged passes each value straight to the function
 * and discards its result.
 */
package com.example.gsm.ui.menu;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer that forwards each value to a Kotlin function
public final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        public ObserverAdapter(Function1 function) {
            super();
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);

        }

        @Override
        public final boolean equals(Object other) {
            // Two adapters are equal when their wrapped functions are equal, which lets LiveData
            // match a newly built adapter against one already registered, for example on removal.
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes only the wrapped function, keeping hashCode consistent with equals.
            return this.function.hashCode();
        }
    }
