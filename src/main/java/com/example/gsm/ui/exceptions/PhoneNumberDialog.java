/*
 * Collects one phone number and hands it back as a fragment result. onCreateView binds four
 * required views, picks a text color from the theme, sets the dialog background and attaches a
 * text watcher. onClick then either dismisses with no result, or posts the number under request
 * key "PhoneNumberDialog" and bundle key "PHONE_NUMBER" before dismissing.
 */
package com.example.gsm.ui.exceptions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.PhoneNumberBinding;

import dialog.BaseDialog;

import javax.inject.Inject;

import kotlin.Pair;

import text.PhoneNumberTextWatcher;

import app.di.ThemeManager;

public final class PhoneNumberDialog extends BaseDialog implements View.OnClickListener {

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public PhoneNumberBinding binding;
    @Inject
    public ThemeManager themeManager;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View">

    @NonNull
    @Override
    public final View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

        // Inflated against container without attaching, so layout params come from it while the
        // framework adds the root.
        View view = inflater.inflate(R.layout.dialog_phone_number, container, false);
        // missingId tracks the view being looked up, so the exception names the first of btnOk,
        // etPhoneNumber, tlPhoneNumber and tvTitle that is absent.
        int missingId = R.id.btnOk;
        MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etPhoneNumber);
            if (etPhoneNumber != null) {
                missingId = R.id.tlPhoneNumber;
                TextInputLayout tlPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tlPhoneNumber);
                if (tlPhoneNumber != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        binding = new PhoneNumberBinding((ConstraintLayout) view, btnOk, etPhoneNumber, tlPhoneNumber, tvTitle);

                        final int colorText;
                        // themeManager must be injected before this runs. Themes 1, 3 and 5 get
                        // white text and theme 4 gets color_text. Theme 2 shares the black default
                        // with any other value, such as 0.
                        switch (themeManager.theme) {
                            case 1: case 3: case 5:
                                colorText = R.color.white; break;
                            case 4:
                                colorText = R.color.color_text; break;
                            case 2:
                            default:
                                colorText = R.color.black;
                        }

                        themeManager.applyColors(binding, colorText);
                        requireDialog().getWindow().setBackgroundDrawableResource(themeManager.getDialogBackground());

                        // Each onCreateView adds a fresh watcher to the newly inflated field, so
                        // watchers do not pile up across view recreations.
                        final TextWatcher phoneNumberFormatter = new PhoneNumberTextWatcher();
                        binding.etPhoneNumber.addTextChangedListener(phoneNumberFormatter);

                        // The click listener is set last, once the binding that onClick reads
                        // exists.
                        binding.btnOk.setOnClickListener(this);
                        return binding.rootView;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Extra">

    @Override
    public final void onClick(View v) {

        // The prefix shown in the layout is joined to the typed text, so the result already
        // includes it; an empty field closes the dialog with no result.
        final Editable text = binding.etPhoneNumber.getText();
        // For example, an untouched field dismisses without calling setFragmentResult, so
        // ExceptionsDialog's listener never fires and no number is added.
        if (text == null || text.length() == 0) {
            dismiss();
            return;
        }
        // For example, with prefix text "+1" and typed "5550100", phoneNumber is "+15550100".
        final String phoneNumber = binding.tlPhoneNumber.getPrefixText() + (text != null ? text.toString() : "");

        final Pair<String, String> result = new Pair<>("PHONE_NUMBER", phoneNumber);

        // The request key and bundle key must match the ones ExceptionsDialog reads in
        // onFragmentResult, or the number is dropped.
        FragmentKt.setFragmentResult(this, "PhoneNumberDialog", BundleKt.bundleOf(result));
        dismiss();
    }

    // </editor-fold>

}
