/*
 * Inflates the single-choice dialog layout and finds its title, radio group and confirm button by
 * id. Because the constructor is private, inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;

/** Binding of layout dialog_single_choice. */
public final class DialogSingleChoiceBinding implements ViewBinding {
    public final View root;
    public final View btnOk;
    public final TextView tvTitle;
    public final RadioGroup radioGroup;

    private DialogSingleChoiceBinding(View root) {
        this.root = root;
        // findViewById returns null when no view in the tree has that id, so a field can be null
        // if the layout loses the id.
        btnOk = root.findViewById(R.id.btnOk);
        tvTitle = root.findViewById(R.id.tvTitle);
        radioGroup = root.findViewById(R.id.radioGroup);
    }

    public static DialogSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent follows LayoutInflater.inflate: when it is true and parent is non-null,
        // the returned view, and so root, is the parent rather than the layout's own top view.
        return new DialogSingleChoiceBinding(inflater.inflate(R.layout.dialog_single_choice, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
