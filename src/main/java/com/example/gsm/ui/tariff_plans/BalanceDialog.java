/*
 * Dialog that reads a top-up amount typed by the user and hands it back as a fragment result.
 * onCreateView inflates the dialog layout and wraps its button, text field and input layout in a
 * shared binding. onViewCreated wires the click listener, attaches an amount input filter and
 * colours the dialog from the injected theme manager. onClick parses the text, also taking a comma
 * as the decimal point, and for a number posts it under key "BalanceDialog" as entry "AMOUNT" and
 * dismisses; any other input leaves the dialog open.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.TariffPlansBinding;

import app.di.ThemeManager;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import tariffobserve.AmountInputFilter;
import tariffobserve.BaseDialogFragment;

public final class BalanceDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Used both as the array size base (ZERO + 1 gives one slot) and as the index of that single
     * slot.
     */
    public static final int ZERO = 0;

    /**
     * Must be injected before onViewCreated, which reads its dialog background and theme number.
     */
    @Inject
    public ThemeManager themeManager;
    /**
     * Set in onCreateView; onViewCreated and onClick both dereference it, so they rely on the view
     * having been created first.
     */
    public TariffPlansBinding binding;

    public final Regex decimalSeparatorPattern = new Regex("[.,]");

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.dialog_balance, container, false);
        // Holds the id of the lookup in progress, so when one fails the exception below names that
        // first missing child.
        int id;
        id = R.id.btnAddBalance;
        MaterialButton btnAddBalance = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnAddBalance != null) {
            id = R.id.etBalance;
            TextInputEditText etBalance = (TextInputEditText) ViewBindings.findChildViewById(root, id);
            if (etBalance != null) {
                id = R.id.tlBalance;
                TextInputLayout tlBalance = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                if (tlBalance != null) {
                    // The binding class is shared between layouts; 0 marks the dialog layout
                    this.binding = new TariffPlansBinding((ConstraintLayout) root, btnAddBalance, etBalance, tlBalance, 0);
                    ConstraintLayout rootLayout = this.binding.getRoot();
                    return (View) rootLayout;
                }
            }
        }

        // Reached only if one of the three required children is absent from the inflated layout;
        // the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        this.binding.btnAddBalance.setOnClickListener(this);
        InputFilter filter = (InputFilter) (new AmountInputFilter(this));
        // setFilters replaces the whole filter array, so any filters declared on the field in the
        // layout are dropped in favour of this one.
        InputFilter[] filters = new InputFilter[ZERO + 1];
        filters[ZERO] = filter;
        ((TextInputEditText) this.binding.etBalance).setFilters(filters);
        ThemeManager manager = this.themeManager;
        // The window background is set before the colour switch, so it applies to every theme,
        // theme 5 included.
        requireDialog().getWindow().setBackgroundDrawableResource(manager.getDialogBackground());
        TariffPlansBinding currentBinding = this.binding;
        int primaryColor;
        int secondaryColor;
        int accentColor;
        // Pick the dialog colours for the current theme
        switch (manager.theme) {
            case 1:
                primaryColor = R.color.black;
                secondaryColor = R.color.white;
                accentColor = R.color.dark_red;
                break;
            case 2:
                primaryColor = R.color.white;
                secondaryColor = R.color.black;
                accentColor = R.color.blue;
                break;
            case 3:
                primaryColor = R.color.east_dark;
                secondaryColor = R.color.white;
                accentColor = R.color.east_light;
                break;
            case 4:
                primaryColor = R.color.pink_light;
                secondaryColor = R.color.black;
                accentColor = R.color.pink;
                break;
            // Theme 5 passes no accent colour but a gradient drawable, and returns early so the
            // shared call after the switch does not run.
            case 5:
                ThemeManager.applyDialogStyle(currentBinding, R.color.white, R.color.black, (Integer) null, R.drawable.bg_fantasy_gradient_rounded);
                return;
            // Any theme number outside 1 to 5 falls back to the pink palette.
            default:
                primaryColor = R.color.pink_light;
                secondaryColor = R.color.black;
                accentColor = R.color.pink_dark;
        }

        // Themes 1 to 4 and the default pass an accent colour and no drawable, the reverse of
        // theme 5.
        ThemeManager.applyDialogStyle(currentBinding, primaryColor, secondaryColor, accentColor, (Integer) null);
    }

    @Override
    public void onClick(View v) {
        // Stays null unless the text parses; null means no result is posted and the dialog stays
        // open.
        Double amount = null;
        TariffPlansBinding currentBinding = this.binding;
        Editable text = ((TextInputEditText) currentBinding.etBalance).getText();
        String input;
        if (text != null) {
            input = text.toString();
        } else {
            input = null;
        }

        // A comma is accepted as decimal separator too
        String normalized = (input == null ? "" : input).replace(",", ".");
        try {
            // Kotlin's strict check runs before parsing so that inputs Double.parseDouble would
            // accept, such as trailing letters, can still be rejected here.
            amount = StringsKt.toDoubleOrNull(normalized);
        } catch (NumberFormatException e) {
            // Not a number: the amount stays unset
        }

        // For example "12,5" becomes "12.5" and gives 12.5, which is posted; empty text, or null
        // text turned into "", gives null and nothing happens.
        if (amount != null) {
            Pair[] pairs = new Pair[ZERO + 1];
            Pair amountPair = new Pair("AMOUNT", amount);
            pairs[ZERO] = amountPair;
            Bundle result = BundleKt.bundleOf(pairs);
            // The key must match the one TariffPlansFragment registers, and "AMOUNT" is the entry
            // it reads back with getDouble.
            FragmentKt.setFragmentResult(this, "BalanceDialog", result);
            // Dismissal only follows a posted amount, so invalid input keeps the dialog on screen
            // for correction.
            this.dismiss();
        }

    }
}
