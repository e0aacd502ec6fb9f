/*
 * Returns a fragment's argument bundle on each call, so navigation arguments can be read lazily
 * after the fragment has been given its arguments.
 */
package com.example.gsm.ui.call_details;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // A fragment with no arguments fails here with IllegalStateException rather than yielding
        // null to the caller.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
