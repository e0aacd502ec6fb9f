/*
 * Groups the change-password form: three Material text fields for the old, new and confirmed
 * password, each an outer layout plus an inner edit text, along with a submit button and a
 * progress bar. The constructor stores the nine views unchanged, and getRoot returns the
 * constraint root.
 */
package l3;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout fragment_change_password; ChangePasswordFragment looks the views up itself.
 */
public final class ChangePasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnChangePassword;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etNewPassword;
    public final TextInputEditText etOldPassword;
    public final ProgressBar progressBar;
    /**
     * The layouts are where each field's error text is shown; the matching edit texts hold the
     * typed passwords.
     */
    public final TextInputLayout tlConfirmPassword;
    public final TextInputLayout tlNewPassword;
    public final TextInputLayout tlOldPassword;

    /**
     * The three edit texts and the three layouts each share a type and arrive in confirm, new, old
     * order. A swap compiles and silently binds the wrong field.
     */
    public ChangePasswordBinding(ConstraintLayout rootView, MaterialButton btnChangePassword, TextInputEditText etConfirmPassword, TextInputEditText etNewPassword, TextInputEditText etOldPassword, ProgressBar progressBar, TextInputLayout tlConfirmPassword, TextInputLayout tlNewPassword, TextInputLayout tlOldPassword) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.progressBar = progressBar;
        this.tlConfirmPassword = tlConfirmPassword;
        this.tlNewPassword = tlNewPassword;
        this.tlOldPassword = tlOldPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
