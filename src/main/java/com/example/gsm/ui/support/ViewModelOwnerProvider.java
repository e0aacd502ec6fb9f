/*
 * Resolves the view model store owner by calling the wrapped provider and casting its result,
 * which here is the fragment given to FragmentProvider; a result that is not an owner would throw
 * ClassCastException.
 */
package com.example.gsm.ui.support;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
	public final Function0 provider;

	public ViewModelOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
