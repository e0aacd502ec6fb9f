/*
 * Returns the ViewModelStore of the lazily resolved owner. The fragment's view model lazy keeps
 * its ChangePasswordViewModel in this store and looks it up there.
 */
package com.example.gsm.ui.change_password;


import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public StoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
