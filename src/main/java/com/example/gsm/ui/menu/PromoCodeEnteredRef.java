package com.example.gsm.ui.menu;

import android.os.Bundle;

import app.menu.PromoCodeActivation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the fragment result from the text entry dialog.
 */
public final class PromoCodeEnteredRef extends g9.i_2 implements Function2 {
        @Override
        public final Object invoke(Object p1, Object p2) {
            this.invoke((String)p1, (Bundle)p2);
            return Unit.INSTANCE;
        }

        public final void invoke(String p1, Bundle p2) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            Intrinsics.checkNotNullParameter(p2, "p1");
            // The receiver stored by the base class is the MenuFragment passed to the constructor.
            MenuFragment fragment = (MenuFragment)this.o;
            int flag = MenuFragment.DEFAULT_FLAG;
            // Results under any other key are ignored.
            if (Intrinsics.areEqual(p1, "EditTextDialogFragment")) {
                String value = p2.getString("VALUE");
                // A missing "VALUE" entry is sent on as an empty code.
                String promoCode = value == null ? "" : value;
                MenuViewModel model = fragment.getViewModel();
                o9.f_2.d(androidx.activity.q_2.u(model), null, 0, new PromoCodeActivation(model, promoCode, null), 3);
            }
        }

        public PromoCodeEnteredRef(Object receiver) {
            super(receiver, MenuFragment.class, "onPromoCodeEntered", "onPromoCodeEntered(Ljava/lang/String;Landroid/os/Bundle;)V");
        }
    }
