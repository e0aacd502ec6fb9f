/*
 * Groups the views of the exceptions dialog: a title, a RecyclerView for the entries and a button
 * for entering one by hand. The caller supplies every view; the class only stores them and exposes
 * the constraint root.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of dialog_exceptions. */
public final class ExceptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnEnterManually;
    public final RecyclerView rvExceptions;
    public final TextView tvTitle;

    /**
     * The fields are public and final, so callers read them directly and they cannot be swapped
     * after construction.
     */
    public ExceptionsBinding(ConstraintLayout rootView, MaterialButton btnEnterManually, RecyclerView rvExceptions, TextView tvTitle) {
        this.rootView = rootView;
        this.btnEnterManually = btnEnterManually;
        this.rvExceptions = rvExceptions;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
