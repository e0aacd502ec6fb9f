/*
 * Supplies a fragment's arguments Bundle each time it is invoked, as the producer behind a lazily
 * read navigation-args holder, and throws IllegalStateException naming the fragment when it has no
 * arguments at that moment.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            // The failure happens on first read of the args, not at construction, so a fragment
            // opened without arguments fails only when its arguments are first read.
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }
}
