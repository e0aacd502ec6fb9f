/*
 * Shows an account's name, email and avatar in a preference row, with logout and change-password
 * links. Each bind looks up the seven views of the row layout and wraps them in a
 * PreferenceAccountBinding. It then styles them for the current ThemeManager theme, attaches the
 * two click handlers, fills in the texts and loads the avatar with Glide. The fields name, email,
 * avatarUrl, themeManager and both handlers are read only during a bind, so they must be set
 * before the row is bound. If any expected view is absent, the bind throws a NullPointerException
 * that names the first missing id.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.Preference;

import app.di.ThemeManager;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import androidx.preference.PreferenceViewHolder;

import databinding.PreferenceAccountBinding;

import helpers.ClickAction;
import helpers.ClickActionWrapper;

import kotlin.Unit;

public final class AccountPreference extends Preference {
    /**
     * Replaced on every successful bind. It stays null until the first one.
     */
    public PreferenceAccountBinding binding;
    /**
     * Starts as the shared no-op handler, so a bind that happens before a real handler is assigned
     * still attaches a listener that does nothing rather than one wrapping null.
     */
    public Function1<? super View, Unit> onLogoutClick;
    public Function1<? super View, Unit> onChangePasswordClick;
    /**
     * Copied into tvName only inside onBindViewHolder; a later change shows only after the row is
     * bound again.
     */
    public String name;
    public String email;
    /**
     * Passed straight to Glide at bind time; the request is tied to ivAvatar, so a rebind into the
     * same view replaces the earlier load.
     */
    public String avatarUrl;
    /**
     * Left null, it skips the theme switch entirely and the row keeps the layout's styling.
     */
    public ThemeManager themeManager;

    /**
     * Delegates with no attributes and zero for both style arguments.
     */
    public AccountPreference(@NonNull Context context) {
        this(context, null, 0, 0);
    }


    public AccountPreference(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }


    public AccountPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    /**
     * Every shorter constructor ends here, so the row layout and the handler defaults are set
     * whichever one is used.
     */
    public AccountPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(com.example.gsm3.R.layout.layout_account);
        // Clear the icon space flag; the setter notifies only if it was set
        setIconSpaceReserved(false);
        // The defaults must be in place before any bind, because the bind wraps whatever reference
        // these fields hold at that moment.
        onLogoutClick = NoOpViewHandler.INSTANCE;
        onChangePasswordClick = NoOpViewHandler.INSTANCE;
        setLayoutResource(com.example.gsm3.R.layout.layout_account);
        setIconSpaceReserved(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row root must be a ConstraintLayout, since it is cast to one when the binding is
        // built.
        View itemView = holder.itemView;
        // Look up every view of the layout; the first missing one is reported below
        int missingId = com.example.gsm3.R.id.bgAccount;
        // Each step below sets missingId before its lookup, so when a lookup returns null the id
        // still held is the one that failed. For example, if tvEmail is absent, missingId is
        // tvEmail and control falls through to the throw.
        View bgAccount = ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.bgAccount);
        if (bgAccount != null) {
            missingId = com.example.gsm3.R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.ivAvatar);
            if (ivAvatar != null) {
                missingId = com.example.gsm3.R.id.tvAccount;
                TextView tvAccount = (TextView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.tvAccount);
                if (tvAccount != null) {
                    missingId = com.example.gsm3.R.id.tvChangePassword;
                    TextView tvChangePassword = (TextView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.tvChangePassword);
                    if (tvChangePassword != null) {
                        missingId = com.example.gsm3.R.id.tvEmail;
                        TextView tvEmail = (TextView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.tvEmail);
                        if (tvEmail != null) {
                            missingId = com.example.gsm3.R.id.tvLogout;
                            TextView tvLogout = (TextView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.tvLogout);
                            if (tvLogout != null) {
                                missingId = com.example.gsm3.R.id.tvName;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, com.example.gsm3.R.id.tvName);
                                if (tvName != null) {
                                    // Reached only when all seven lookups succeeded, so none of
                                    // the views passed here is null.
                                    binding = new PreferenceAccountBinding((ConstraintLayout) itemView, bgAccount,
                                            ivAvatar, tvAccount, tvChangePassword, tvEmail, tvLogout, tvName);
                                    // With no themeManager, or a theme outside 1–6, the views
                                    // keep the layout's own styling. Themes 1, 2 and 5 pass null
                                    // as the last argument.
                                    if (themeManager != null) {
                                        switch (themeManager.theme) {
                                            case 1:
                                                ThemeManager.applyAccountStyle(binding, com.example.gsm3.R.color.white,
                                                        com.example.gsm3.R.drawable.bg_account, null);
                                                break;
                                            case 2:
                                                ThemeManager.applyAccountStyle(binding, com.example.gsm3.R.color.color_text,
                                                        com.example.gsm3.R.drawable.bg_account_light, null);
                                                break;
                                            case 3:
                                                ThemeManager.applyAccountStyle(
                                                        binding, com.example.gsm3.R.color.white,
                                                        com.example.gsm3.R.drawable.bg_account,
                                                        com.example.gsm3.R.color.east_light
                                                );
                                                break;
                                            case 4:
                                                // Themes 4 and 6 pass the same colour and background
                                                // and differ only in the last colour, pink against
                                                // pink_dark.
                                                ThemeManager.applyAccountStyle(
                                                        binding, com.example.gsm3.R.color.black,
                                                        com.example.gsm3.R.drawable.bg_account,
                                                        com.example.gsm3.R.color.pink
                                                );
                                                break;
                                            case 5:
                                                ThemeManager.applyAccountStyle(
                                                        binding, com.example.gsm3.R.color.white,
                                                        com.example.gsm3.R.drawable.bg_fantasy_gradient_rounded, null
                                                );
                                                break;
                                            case 6:
                                                ThemeManager.applyAccountStyle(
                                                        binding, com.example.gsm3.R.color.black,
                                                        com.example.gsm3.R.drawable.bg_account,
                                                        com.example.gsm3.R.color.pink_dark
                                                );
                                                break;
                                        }
                                    }
                                    // Each listener wraps the handler reference held at this
                                    // moment, so reassigning onLogoutClick or onChangePasswordClick
                                    // has no effect until the next bind. Logout goes to
                                    // onLogoutClick and change-password to onChangePasswordClick.
                                    binding.tvLogout.setOnClickListener(new ClickAction(0, onLogoutClick));
                                    // The change-password link uses a different wrapper class from
                                    // logout, but it gets the same bind-time snapshot of its
                                    // handler.
                                    binding.tvChangePassword.setOnClickListener(new ClickActionWrapper(onChangePasswordClick));
                                    // A null name or email leaves the TextView empty, because
                                    // TextView shows null text as an empty string.
                                    binding.tvName.setText(this.name);
                                    binding.tvEmail.setText(this.email);
                                    Glide.with(binding.ivAvatar).load(this.avatarUrl).into(binding.ivAvatar);
                                    // Returning here is the only way out without the throw below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name so the message identifies the view.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
