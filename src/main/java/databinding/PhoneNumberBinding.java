/*
 * Groups the phone-number dialog's views: a title, a confirm button and a Material text field made
 * of an outer layout and an inner edit text. The views come in through the constructor and are
 * stored as given.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of dialog_phone_number. */
public final class PhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnOk;
    /**
     * The inner field, which holds the text the user types.
     */
    public final TextInputEditText etPhoneNumber;
    /**
     * The outer layout that wraps etPhoneNumber; a Material text field shows its hint and error
     * text here, not on the inner field.
     */
    public final TextInputLayout tlPhoneNumber;
    public final TextView tvTitle;

    public PhoneNumberBinding(ConstraintLayout rootView, MaterialButton btnOk, TextInputEditText etPhoneNumber,
                              TextInputLayout tlPhoneNumber, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etPhoneNumber = etPhoneNumber;
        this.tlPhoneNumber = tlPhoneNumber;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
