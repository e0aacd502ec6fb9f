package app.ui.fragment;

import android.view.View;

import com.example.gsm.ui.support.WriteUsFragment;

import databinding.FragmentWriteUsBinding;

/**
 * While loading, this disables the send button so no second send starts, and shows the progress
 * bar.
 */
public final class WriteUsLoadingObserver extends g9.k_2 implements f9.l_2 {
    public final WriteUsFragment fragment;

    public WriteUsLoadingObserver(WriteUsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object loading) {
        Boolean isLoading = (Boolean) loading;
        FragmentWriteUsBinding binding = fragment.binding;
        if (binding == null) {
            g9.j_2.j("binding");
            throw null;
        }
        // Unboxing throws if a null Boolean is posted.
        boolean enabled = !isLoading;
        binding.sendButton.setEnabled(enabled);
        // The binding is read again, so each view access goes through its own null check.
        FragmentWriteUsBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            g9.j_2.j("binding");
            throw null;
        }
        View progressBar = currentBinding.progressBar;
        // 0 is View.VISIBLE and 8 is View.GONE.
        progressBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
        return w8.k_2.a;
    }
}
