package com.example.gsm.ui.custom.preferences;

import android.view.View;

import functions.OnViewClick;

import internal.LambdaBase;

import core.Unit;

/**
 * Click handler that does nothing, used as the default so a handler is always set.
 */
public final class NoOpViewHandlerSecondary extends LambdaBase implements OnViewClick<View, Unit> {
    public static final NoOpViewHandlerSecondary INSTANCE = new NoOpViewHandlerSecondary();


    public NoOpViewHandlerSecondary() {
        super(1);
    }


    @Override
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}
