/*
 * Callback that takes a remaining-calls count and shows it in the menu fragment's navigation
 * drawer header, formatted through a string resource.
 */
package app.menu;

import com.example.gsm.ui.menu.MenuFragment;
import com.google.android.material.navigation.NavigationView;

import databinding.MenuFragmentBinding;
import databinding.NavHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemainingCallsBinder extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public RemainingCallsBinder(MenuFragment menuFragment) {
        super(1);
        this.fragment = menuFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        MenuFragment menuFragment = this.fragment;
        MenuFragmentBinding menuFragmentBinding = menuFragment.binding;
        if (menuFragmentBinding != null) {
            // The header at index 0 is re-bound on every call, and the count is the single format
            // argument of calls_remained.
            NavHeaderBinding.bind(((NavigationView) menuFragmentBinding.navView).getHeaderView(0)).callsRemained.setText(menuFragment.getResources().getString(com.example.gsm3.R.string.calls_remained, new Object[]{num}));
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's binding is null, and it ends in an exception rather
        // than a return.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
