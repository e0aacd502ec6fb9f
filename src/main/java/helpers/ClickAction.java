package helpers;

import android.view.View;

import com.example.gsm.ui.custom.preferences.CustomCheckboxPreference;

import kotlin.jvm.functions.Function1;

/** Kind 0 passes the click to a handler; kind 1 clicks the checkbox of a checkbox row. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // Any kind other than 0 is treated as 1. For kind 0 the target must be a Function1,
        // otherwise a CustomCheckboxPreference, or the cast throws.
        if (kind == 0) {
            ((Function1<View, ?>) target).invoke(view);
        } else {
            ((CustomCheckboxPreference) target).checkBox.performClick();
        }
    }
}
