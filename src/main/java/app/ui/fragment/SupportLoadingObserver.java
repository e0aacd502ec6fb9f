package app.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.example.gsm.ui.support.SupportFragment;

import databinding.FragmentSupportBinding;

/**
 * Observer that shows the progress bar while loading is true.
 */
public final class SupportLoadingObserver extends g9.k_2 implements f9.l_2 {
    public final SupportFragment fragment;

    public SupportLoadingObserver(SupportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object loading) {
        Boolean isLoading = (Boolean) loading;
        FragmentSupportBinding binding = this.fragment.binding;
        if (binding == null) {
            // binding has not been set up yet
            g9.j_2.j("binding");
            // g9.j_2.j is expected to throw, so this throw only satisfies the compiler.
            throw null;
        }
        View progressBar = (ProgressBar) binding.progressBar;
        // 0 is View.VISIBLE and 8 is View.GONE.
        progressBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
        return w8.k_2.a;
    }
}
