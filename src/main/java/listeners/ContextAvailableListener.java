/*
 * Runs as the main activity's context-available callback and injects it through its component,
 * using the activity's own flag to skip later calls.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.gsm.ui.Hilt_MainActivity;
import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.MainActivity_GeneratedInjector;

/**
 * Injects MainActivity once, when its context becomes available (before onCreate's body).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final Hilt_MainActivity activity;

    public ContextAvailableListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Setting the flag first means a second callback, or another injection path reading
            // the same flag, finds it true and does nothing.
            activity.injected = true;
            ((MainActivity_GeneratedInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
