/*
 * Holds the menu screen's views: a drawer root with a navigation view, a content area with a
 * title, an open-menu image and a custom background image. It only stores the views handed to its
 * constructor and returns the drawer as the root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/** Binding of layout fragment_menu; MenuFragment looks its views up itself. */
public final class MenuFragmentBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final ImageView btnOpenMenu;
    public final ConstraintLayout content;
    public final ImageView ivCustomBackground;
    public final NavigationView navView;
    public final TextView tvTitle;

    /**
     * btnOpenMenu and ivCustomBackground share the ImageView type, so swapping them compiles
     * without error and binds the wrong image.
     */
    public MenuFragmentBinding(DrawerLayout rootView, ImageView btnOpenMenu, ConstraintLayout content,
                               ImageView ivCustomBackground, NavigationView navView, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOpenMenu = btnOpenMenu;
        this.content = content;
        this.ivCustomBackground = ivCustomBackground;
        this.navView = navView;
        this.tvTitle = tvTitle;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
