/*
 * A one-argument Kotlin function object. Each value it receives rewrites three texts in the
 * activity's binding: the title, the main button and the secondary button.
 */
package auth;

import com.example.gsm.ui.auth.AuthActivity;
import com.example.gsm3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observes AuthViewModel.registerMode: TRUE is the register mode, FALSE the log-in mode; sets the screen's texts for it.
 */
public final class AuthStateHandler extends Lambda implements Function1 {
    public final AuthActivity activity;

    public AuthStateHandler(AuthActivity activity) {
        // Lambda's constructor argument is the arity, 1 for Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object visible) {
        // Anything other than Boolean.TRUE, including null, selects log-in mode; in that mode the
        // secondary button offers registering.
        boolean register = Boolean.TRUE.equals(visible);
        activity.binding.tvTitle.setText(register ? R.string.auth_register : R.string.auth_login);
        activity.binding.btnMain.setText(register ? R.string.auth_sign_up : R.string.auth_log_in);
        activity.binding.btnSecondary.setText(register ? R.string.auth_have_account : R.string.auth_register);
        return Unit.INSTANCE;
    }
}
