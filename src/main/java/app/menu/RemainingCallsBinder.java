package app.menu;

import com.example.gsm.ui.menu.MenuFragment;
import com.google.android.material.navigation.NavigationView;

import databinding.MenuFragmentBinding;
import databinding.NavHeaderBinding;

import f9.l_2;

import g9.j_2;
import g9.k_2;

/**
 * Shows the number of remaining calls in the navigation header.
 */
public final class RemainingCallsBinder extends k_2 implements l_2 {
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
            // The count is the single format argument of calls_remained.
            NavHeaderBinding.bind(((NavigationView) menuFragmentBinding.navView).v.o.getChildAt(0)).callsRemained.setText(menuFragment.F().getString(com.example.gsm3.R.string.calls_remained, new Object[]{num}));
            return w8.k_2.a;
        }
        // Reached only when binding is null, and it always throws.
        j_2.j("binding");
        throw null;
    }
}
