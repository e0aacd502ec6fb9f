/*
 * Holds the views of the account preference row: a background view, an avatar, name and email
 * texts, and texts for the account label, password change and logout. The constructor stores the
 * eight views as given, and getRoot returns the constraint root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_account; AccountPreference looks its views up itself. */
public final class PreferenceAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only View-level calls such as background or visibility work
     * without a cast.
     */
    public final View bgAccount;
    public final ImageView ivAvatar;
    public final TextView tvAccount;
    public final TextView tvChangePassword;
    public final TextView tvEmail;
    public final TextView tvLogout;
    public final TextView tvName;

    /**
     * Six TextView parameters share one type, so a wrong argument order compiles and binds the
     * wrong text to each field.
     */
    public PreferenceAccountBinding(ConstraintLayout rootView, View bgAccount, ImageView ivAvatar, TextView tvAccount,
                                    TextView tvChangePassword, TextView tvEmail, TextView tvLogout, TextView tvName) {
        this.rootView = rootView;
        this.bgAccount = bgAccount;
        this.ivAvatar = ivAvatar;
        this.tvAccount = tvAccount;
        this.tvChangePassword = tvChangePassword;
        this.tvEmail = tvEmail;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
