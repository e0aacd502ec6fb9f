/*
 * Runs as the auth activity's context-available callback and injects the activity's dependencies
 * through its component, guarded by a flag on the activity.
 */
package inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.gsm.ui.auth.AuthActivity;
import com.example.gsm.ui.auth.AuthActivity_GeneratedInjector;
import com.example.gsm.ui.auth.Hilt_AuthActivity;

/**
 * Injects AuthActivity once, when its context becomes available (before onCreate's body).
 */
public final class ContextInjectionListener implements OnContextAvailableListener {
    private final Hilt_AuthActivity activity;

    public ContextInjectionListener(Hilt_AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag lives on the activity and is shared with any other injection path, so only
            // the first caller injects; it is set before the cast and call.
            activity.injected = true;
            ((AuthActivity_GeneratedInjector) activity.generatedComponent()).injectAuthActivity((AuthActivity) activity);
        }
    }
}
