/*
 * Describes one navigation step from the menu screen to a text-editing dialog, carrying five
 * arguments in the Bundle built by getArguments. Only the title comes from the caller, and the
 * constructor fixes the other four. Equality and hashing cover all five fields, so two instances
 * with the same title compare equal.
 */
package app.menu;

import android.os.Bundle;
import android.text.InputType;


import com.example.gsm3.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuToEditText implements NavDirections {
    
    /**
     * Navigation resolves this id to the destination, and getActionId returns it unchanged.
     */
    public final int actionId = R.id.action_menuFragment_to_editTextDialogFragment;

    public final String title;
    public final String key;
    public final String value;
    public final boolean limitCount;
    public final int inputType;

    public ActionMenuToEditText(String title) {
        this.title = title;
        key = "";
        value = "";
        limitCount = false;
        inputType = InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each value goes under the same name as its field, so any reader of this Bundle must use
        // these exact keys.
        bundle.putString("title", title);
        bundle.putString("key", key);
        bundle.putString("value", value);
        bundle.putBoolean("limitCount", limitCount);
        bundle.putInt("inputType", inputType);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionMenuToEditText)) {
            return false;
        }
        ActionMenuToEditText o = (ActionMenuToEditText) other;
        return Intrinsics.areEqual(title, o.title) && Intrinsics.areEqual(key, o.key) && Intrinsics.areEqual(value, o.value) && limitCount == o.limitCount && inputType == o.inputType;
    }

    @Override
    public final int hashCode() {
        // Expands to ((((title*31 + key)*31 + value)*31 + limitCount as 0 or 1)*31 + inputType,
        // where each string contributes its hashCode.
        return ((hashStep(value, hashStep(key, title.hashCode() * 31, 31), 31) + (limitCount ? 1 : 0)) * 31) + inputType;
    }

    private static int hashStep(String s, int acc, int factor) {
        return (acc + s.hashCode()) * factor;
    }

    @Override
    public final String toString() {
        return "ActionMenuFragmentToEditTextDialogFragment(title=" + title + ", key=" + key + ", value=" + value
                + ", limitCount=" + limitCount + ", inputType=" + inputType + ")";
    }
}
