/*
 * Confirms a checkbox row's new state when its box is clicked. The preference's change listener
 * approves or rejects the change, and a rejected click is undone on the box.
 */
package helpers;

import android.view.View;

import com.example.gsm.ui.custom.preferences.CustomCheckboxPreference;

/** Stores the checkbox state of a checkbox row (kind 0 is the only kind). */
public final class CheckboxClickAction implements View.OnClickListener {
    public final int kind;
    public final CustomCheckboxPreference preference;

    public CheckboxClickAction(int kind, CustomCheckboxPreference preference) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public void onClick(View view) {
        boolean checked = preference.checkBox.isChecked();
        // The box has already toggled when onClick runs, so checked is the new state; a veto flips
        // the box back.
        if (preference.callChangeListener(checked)) {
            preference.setChecked(checked);
        } else {
            preference.checkBox.setChecked(!checked);
        }
    }
}
