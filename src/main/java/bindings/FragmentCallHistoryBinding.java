/*
 * Holds the root ConstraintLayout of fragment_call_history and its calls RecyclerView, both given
 * to the constructor. getRoot returns that root, so helpers taking a ViewBinding, such as
 * ThemeManager's, can walk it.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_call_history. */
public final class FragmentCallHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvCalls;

    public FragmentCallHistoryBinding(ConstraintLayout root, RecyclerView rvCalls) {
        this.root = root;
        this.rvCalls = rvCalls;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
