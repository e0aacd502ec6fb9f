/*
 * A checkbox preference whose box tint follows the theme. applyStyle forwards the theme to the
 * shared PreferenceStyler and picks a colour resource into colorRes. onBindViewHolder reads
 * colorRes, so a theme change reaches the box only on the next bind after applyStyle. Each bind
 * also syncs the box with the stored checked state and attaches click listeners, one to the box
 * and one to the whole row.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import app.di.ThemeManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.preference.PreferenceViewHolder;

import helpers.CheckboxClickAction;
import helpers.ClickAction;
import helpers.PreferenceStyler;
import helpers.Styleable;

public final class CustomCheckboxPreference extends CheckBoxPreference implements Styleable {
    public final PreferenceStyler styler;
    /**
     * Holds a colour resource id, not a colour value. The default, dark_red, is the same one theme
     * 1 picks.
     */
    public int colorRes;
    /**
     * Reassigned on every bind to the box of the current row.
     */
    public MaterialCheckBox checkBox;

    public CustomCheckboxPreference(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        this.styler = new PreferenceStyler(context);
        this.colorRes = com.example.gsm3.R.color.dark_red;
        setWidgetLayoutResource(com.example.gsm3.R.layout.layout_checkbox);
        // Clear the icon space flag; the setter notifies only if it was set
        setIconSpaceReserved(false);
    }


    /**
     * Bits of defaultsMask select defaults: 2 for the attributes, 4 for defStyleAttr, 8 for defStyleRes. The
     * one-argument constructor passes 14, defaulting all three.
     */
    public CustomCheckboxPreference(
            Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                context, (defaultsMask & 2) != 0 ? null : set, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes
        );
    }


    public CustomCheckboxPreference(Context context) {
        this(context, null, 0, 0, 14, null);
    }


    public CustomCheckboxPreference(Context context, AttributeSet set) {
        this(context, set, 0, 0, 12, null);
    }


    /**
     * Mask 8 keeps the attributes and defStyleAttr and zeroes only defStyleRes.
     */
    public CustomCheckboxPreference(Context context, AttributeSet set, int defStyleAttr) {
        this(context, set, defStyleAttr, 0, 8, null);
    }

    @Override
    public void applyStyle(ThemeManager theme) {
        styler.applyStyle(theme);
        // Themes 4 and 6 share pink. Theme 5 and any value outside 1–6, such as 0 or 7, fall to
        // fantasy_checkbox.
        switch (theme.theme) {
            case 1:
                this.colorRes = com.example.gsm3.R.color.dark_red;
                break;
            case 2:
                this.colorRes = com.example.gsm3.R.color.blue;
                break;
            case 3:
                this.colorRes = com.example.gsm3.R.color.east_light;
                break;
            case 4:
            case 6:
                this.colorRes = com.example.gsm3.R.color.pink;
                break;
            default:
                this.colorRes = com.example.gsm3.R.color.fantasy_checkbox;
                break;
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        styler.bind(holder);
        // The widget layout must hold a MaterialCheckBox with this id, because the next lines
        // dereference it without a null check.
        this.checkBox = holder.itemView.findViewById(com.example.gsm3.R.id.checkbox);
        // ContextCompat.getColor turns the resource id into a colour value, which is then wrapped
        // as a single-colour tint list for every state.
        checkBox.setButtonTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(getContext(), colorRes)
                )
        );
        // The row view can be recycled from another bind, so the box is set from this preference's
        // checked state each time.
        checkBox.setChecked(isChecked());
        // Both listeners are given this preference, so each click handler can reach its state.
        checkBox.setOnClickListener(new CheckboxClickAction(0, this));
        holder.itemView.setOnClickListener(new ClickAction(1, this));
    }
}
