/*
 * Callback that shows the support screen's progress bar while the received loading flag is true
 * and hides it otherwise, failing if the fragment's binding is not yet set.
 */
package app.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.example.gsm.ui.support.SupportFragment;

import databinding.FragmentSupportBinding;

public final class SupportLoadingObserver extends Lambda implements Function1 {
    public final SupportFragment fragment;

    public SupportLoadingObserver(SupportFragment fragment) {
        // Arity 1 for the single loading argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object loading) {
        Boolean isLoading = (Boolean) loading;
        FragmentSupportBinding binding = this.fragment.binding;
        if (binding == null) {
            // binding has not been set up yet
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so this throw only satisfies the compiler.
            throw null;
        }
        View progressBar = binding.progressBar;
        // GONE, not INVISIBLE, so the hidden bar takes no layout space; for example, false hides
        // the bar and true shows it.
        progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
