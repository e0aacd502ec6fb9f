/*
 * Carries the root, title, text field and confirm button of a text-entry dialog. The constructor
 * only stores the views it is given, and getRoot returns the root.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of layout dialog_edit_text; EditTextDialogFragment looks its views up itself. */
public final class DialogEditTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final EditText editText;
    public final TextView tvTitle;

    /**
     * Performs no lookup and no null check, so each field is exactly what the caller passed, null
     * included.
     */
    public DialogEditTextBinding(ConstraintLayout root, MaterialButton btnOk, EditText editText, TextView tvTitle) {
        this.root = root;
        this.btnOk = btnOk;
        this.editText = editText;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
