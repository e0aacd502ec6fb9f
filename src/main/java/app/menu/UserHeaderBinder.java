package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n;
import com.example.domain.models.User;
import com.example.gsm.ui.menu.MenuFragment;
import com.google.android.material.navigation.NavigationView;

import databinding.MenuFragmentBinding;
import databinding.NavHeaderBinding;

import f9.l_2;

import g9.j_2;
import g9.k_2;

/**
 * Fills the navigation header with the user's avatar, name and email.
 */
public final class UserHeaderBinder extends k_2 implements l_2 {
    public final MenuFragment fragment;

    public UserHeaderBinder(MenuFragment menuFragment) {
        super(1);
        this.fragment = menuFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        MenuFragment menuFragment = this.fragment;
        MenuFragmentBinding menuFragmentBinding = menuFragment.binding;
        if (menuFragmentBinding != null) {
            // The header binding is rebuilt on each call rather than cached.
            NavHeaderBinding header = NavHeaderBinding.bind(((NavigationView) menuFragmentBinding.navView).v.o.getChildAt(0));
            Context context = menuFragment.k0();
            n requestManager = com.bumptech.glide.b_2.b(context).f(context);
            String avatar = user.getAvatar();
            // Loads the avatar string through Glide as a Drawable into the avatar view.
            new m_2<>(requestManager.n, requestManager, Drawable.class, requestManager.o).y(avatar).w(header.avatar);
            header.name.setText(user.getName());
            header.email.setText(user.getEmail());
            return w8.k_2.a;
        }
        // Reached only when binding is null. This branch always ends by throwing.
        j_2.j("binding");
        throw null;
    }
}
