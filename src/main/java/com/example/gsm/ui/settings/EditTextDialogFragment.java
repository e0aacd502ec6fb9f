/*
 * Shows a themed dialog with a title and one text field, both filled from navigation arguments,
 * and sends the entered text back as a fragment result when OK is clicked. Arguments are parsed
 * lazily through argsLazy on the first getArgs call, which asks FragmentArgumentsProvider for the
 * fragment's arguments bundle. onCreateView must run before onClick, because onClick reads the
 * binding that onCreateView creates. The result goes out under request key
 * "EditTextDialogFragment", with the entered text under "VALUE" and the argument key under "KEY".
 */
package com.example.gsm.ui.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.navigation.NavArgsLazy;

import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import databinding.DialogEditTextBinding;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.settings.dialog.EditTextDialogArgs;
import app.settings.dialog.EditTextDialogBase;

import app.di.ThemeManager;

public final class EditTextDialogFragment extends EditTextDialogBase implements View.OnClickListener {
    @Inject
    public ThemeManager themeManager;

    public DialogEditTextBinding binding;

    public final NavArgsLazy argsLazy;

    public EditTextDialogFragment() {
        super();
        // Nothing is parsed here; the first getArgs call reads the bundle, and a fragment without
        // arguments makes that call throw IllegalStateException.
        this.argsLazy = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(EditTextDialogArgs.class),
                new FragmentArgumentsProvider(this)
        );
    }

    public final EditTextDialogArgs getArgs() {
        return (EditTextDialogArgs) this.argsLazy.getValue(); }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_edit_text, container, false);
        // Each required child is looked up in turn, and a missing one fails at once with its
        // resource name, before any binding is built.
        int id = R.id.btnOk;
        MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnOk == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        id = R.id.editText;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, id);
        if (editText == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        binding = new DialogEditTextBinding((ConstraintLayout) root, btnOk, editText, tvTitle);
        ThemeManager themeManager = this.themeManager;
        if (themeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeManager");
        }
        int textColor = 0;
        // The theme number picks the text colour resource: for example theme 4 gives color_text,
        // themes 1, 3 and 5 give white, and theme 2 or any other number gives black.
        int theme = themeManager.theme;
        if (theme == 1)     textColor = R.color.white;
        else if (theme == 2)   textColor = R.color.black;
        else if (theme == 3)   textColor = R.color.white;
        else if (theme == 4)   textColor = R.color.color_text;
        else if (theme == 5) textColor = R.color.white;
        else  textColor = R.color.black;
        themeManager.applyColors(binding, textColor);
        // requireDialog throws if no dialog exists yet, so this view must be built while the
        // fragment is shown as a dialog.
        requireDialog().getWindow().setBackgroundDrawableResource(themeManager.getDialogBackground());
        binding.tvTitle.setText(getArgs().title);
        binding.editText.setInputType(getArgs().inputType);
        binding.editText.setText(getArgs().value);
        binding.btnOk.setOnClickListener(this);

        // With limitCount set, typing is capped at two characters; the filter is added after
        // setText, so a longer starting value is not cut.
        if (getArgs().limitCount)
        binding.editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(2)});
        // Puts the cursor after the starting text; the value argument must not be null at this
        // point.
        binding.editText.setSelection(getArgs().value.length());


        return binding.root;

    }


    @Override
    public void onClick(View view) {

        String value = null;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        Editable text = binding.editText.getText();
        value = text != null ? text.toString() : null;

        // Carrying the argument key back lets one listener tell which setting the text belongs to;
        // a null Editable is sent as a null VALUE.
        Bundle result = BundleKt.bundleOf(
                new Pair("VALUE", value),
                new Pair("KEY", this.getArgs().key)
        );
        FragmentKt.setFragmentResult(this, "EditTextDialogFragment", result);
        // The dialog closes only after the result is posted, so the listener for this request key
        // receives it.
        dismiss();
    }
}
