/*
 * Groups the support screen's views: a RecyclerView for questions, a progress bar and a support
 * button. All are passed in by the caller and stored unchanged, and getRoot returns the constraint
 * root.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of fragment_support. */
public final class FragmentSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnSupport;
    /**
     * Held here so the owner can show or hide it; this class never changes its visibility.
     */
    public final ProgressBar progressBar;
    public final RecyclerView rvFaq;

    public FragmentSupportBinding(ConstraintLayout rootView, MaterialButton btnSupport, ProgressBar progressBar, RecyclerView rvFaq) {
        this.rootView = rootView;
        this.btnSupport = btnSupport;
        this.progressBar = progressBar;
        this.rvFaq = rvFaq;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
