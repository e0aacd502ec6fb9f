package com.example.gsm.ui.custom.preferences;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Click handler that does nothing, used as the default so a handler is always set.
 */
public final class NoOpViewHandlerSecondary extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpViewHandlerSecondary INSTANCE = new NoOpViewHandlerSecondary();


    public NoOpViewHandlerSecondary() {
        super(1);
    }


    @Override
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}
