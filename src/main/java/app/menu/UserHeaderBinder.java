/*
 * Callback that fills the navigation drawer header with a user's avatar, name and email each time
 * it is invoked with a User.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.domain.models.User;
import com.example.gsm.ui.menu.MenuFragment;

import databinding.MenuFragmentBinding;
import databinding.NavHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserHeaderBinder extends Lambda implements Function1 {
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
            NavHeaderBinding header = NavHeaderBinding.bind(menuFragmentBinding.navView.getHeaderView(0));
            Context context = menuFragment.requireContext();
            // The request manager is looked up from Glide for the fragment's current context.
            // requireContext throws if the fragment is not attached.
            RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
            String avatar = user.getAvatar();
            // The avatar value is loaded as a Drawable straight into the header's image view.
            requestManager.as(Drawable.class).load(avatar).into(header.avatar);
            header.name.setText(user.getName());
            header.email.setText(user.getEmail());
            return Unit.INSTANCE;
        }
        // Runs only when binding is null, and it always throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
