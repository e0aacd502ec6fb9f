package com.example.gsm.ui.call_details;

import androidx.lifecycle.w_2;

import f9.l_2;

import g9.f_2;
import g9.j_2;

import w8.a_2;

/**
 * Wraps a handler as a live data observer; equality and hash follow the handler, so two wrappers
 * of one handler count as the same observer.
 */
public final class LiveDataObserver implements w_2, f_2 {
    public final l_2 handler;

    public LiveDataObserver(l_2 handler) {
        this.handler = handler;
    }

    @Override
    public final a_2<?> a() {
        return this.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        // Only objects implementing both interfaces can be equal.
        if (!(obj instanceof w_2) || !(obj instanceof f_2)) {
            z = false;
        } else {
            z = j_2.a(this.handler, ((f_2) obj).a());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.handler.invoke(obj);
    }
}
