/*
 * Keeps the auth screen's views together in one object. The views are found elsewhere and passed
 * in whole: the constructor only stores them, with no lookups and no null checks. getRoot returns
 * the ConstraintLayout at the top of the tree for any caller that needs the whole screen.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout activity_auth (the auth screen); AuthActivity looks the views up itself.
 */
public final class ActivityAuthBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnMain;
    public final MaterialButton btnRestorePassword;
    public final MaterialButton btnSecondary;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final MaterialButton signInButton;
    public final TextInputLayout tlEmail;
    public final TextInputLayout tlPassword;
    public final TextView tvTitle;

    /**
     * Several parameters share a type: three MaterialButtons in a row, two TextInputEditTexts and
     * two TextInputLayouts. Swapping two of them still compiles but binds the wrong view to the
     * field, so the call site must follow this exact order.
     */
    public ActivityAuthBinding(ConstraintLayout root, MaterialButton btnMain, MaterialButton btnRestorePassword, MaterialButton btnSecondary, TextInputEditText etEmail, TextInputEditText etPassword, MaterialButton signInButton, TextInputLayout tlEmail, TextInputLayout tlPassword, TextView tvTitle) {
        this.root = root;
        this.btnMain = btnMain;
        this.btnRestorePassword = btnRestorePassword;
        this.btnSecondary = btnSecondary;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.signInButton = signInButton;
        this.tlEmail = tlEmail;
        this.tlPassword = tlPassword;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
