/*
 * Returns a fragment's arguments bundle on demand, as the source for lazily parsed navigation
 * arguments; a fragment without arguments makes invoke throw IllegalStateException naming that
 * fragment.
 */
package com.example.gsm.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();

        if (arguments == null)
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        return arguments;
    }
}
