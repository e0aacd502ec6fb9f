/*
 * A Kotlin one-argument function that shows or hides the change-password fragment's progress bar
 * from a loading value, then returns Unit.
 */
package s3;

import android.view.View;

import com.example.gsm.ui.change_password.ChangePasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observes ChangePasswordViewModel.isLoading: the progress bar shows while the request runs.
 */
public final class LoadingStateHandler extends Lambda implements Function1 {
    public final ChangePasswordFragment fragment;

    public LoadingStateHandler(ChangePasswordFragment fragment) {
        // Arity 1, as the Kotlin Lambda base requires to match Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object isLoading) {
        // Only Boolean.TRUE shows the bar; false, null or any other value hides it with GONE,
        // which also frees its layout space.
        fragment.binding.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
