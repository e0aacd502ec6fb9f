/*
 * Builds the navigation action that carries a URL. urlIntent puts the url in a Bundle under "url"
 * and pairs it with the action id R.id.urlIntent, ready for NavController.navigate.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.gsm3.R;

/** Directions from tariffPlansFragment: urlIntent opens the payment page in webViewFragment. */
public final class TariffPlansFragmentDirections {
    private TariffPlansFragmentDirections() {
    }

    public static NavDirections urlIntent(String url) {
        Bundle arguments = new Bundle();
        // "url" must match the argument name the destination reads.
        arguments.putString("url", url);
        // getArguments returns the same Bundle on every call, so a change made through one call
        // shows in the next.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.urlIntent;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
