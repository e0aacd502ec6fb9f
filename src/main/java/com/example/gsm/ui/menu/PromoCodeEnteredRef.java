/*
 * Bound function reference, with the menu fragment as its receiver, that handles fragment results.
 * The two-argument entry point casts the key and bundle and delegates to the typed invoke. For the
 * "EditTextDialogFragment" key only, that invoke reads the "VALUE" string and launches promo code
 * activation in the view model's scope.
 */
package com.example.gsm.ui.menu;

import android.os.Bundle;

import app.menu.PromoCodeActivation;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeEnteredRef extends FunctionReferenceImpl implements Function2 {
        @Override
        public final Object invoke(Object requestKey, Object result) {
            this.invoke((String)requestKey, (Bundle)result);
            return Unit.INSTANCE;
        }

        public final void invoke(String requestKey, Bundle result) {
            Intrinsics.checkNotNullParameter(requestKey, "p0");
            // A null key or bundle throws a NullPointerException naming p0 or p1.
            Intrinsics.checkNotNullParameter(result, "p1");
            MenuFragment fragment = (MenuFragment)this.receiver;
            if (Intrinsics.areEqual(requestKey, "EditTextDialogFragment")) {
                String value = result.getString("VALUE");
                // A missing value becomes an empty string, so activation still runs.
                String promoCode = value == null ? "" : value;
                MenuViewModel model = fragment.getViewModel();
                // viewModelScope keeps the activation running after the fragment's view is
                // destroyed, until the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PromoCodeActivation(model, promoCode).activate(cont));
            }
        }

        public PromoCodeEnteredRef(Object receiver) {
            super(2, receiver, MenuFragment.class, "onPromoCodeEntered", "onPromoCodeEntered(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
        }
    }
