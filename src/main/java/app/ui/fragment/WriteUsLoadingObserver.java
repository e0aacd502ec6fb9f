/*
 * Callback that, while loading, disables the send button and shows the progress bar, and reverses
 * both when loading ends; both steps need the fragment's binding.
 */
package app.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.example.gsm.ui.support.WriteUsFragment;

import databinding.FragmentWriteUsBinding;

public final class WriteUsLoadingObserver extends Lambda implements Function1 {
    public final WriteUsFragment fragment;

    public WriteUsLoadingObserver(WriteUsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object loading) {
        Boolean isLoading = (Boolean) loading;
        FragmentWriteUsBinding binding = fragment._binding;
        if (binding == null) {
            // A missing binding means the view is not set up, so this throws before any view is
            // touched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, loading true disables the button and shows the bar below it; false enables
        // the button and hides the bar with GONE.
        boolean enabled = !isLoading;
        binding.btnSend.setEnabled(enabled);
        FragmentWriteUsBinding currentBinding = fragment._binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressBar = currentBinding.progressBar;
        progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
