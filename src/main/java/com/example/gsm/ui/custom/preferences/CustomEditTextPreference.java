/*
 * A preference whose only added behaviour is theme styling through its own PreferenceStyler.
 * applyStyle hands the theme to the styler, and onBindViewHolder lets the styler bind each row
 * after the base class has bound it.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.di.ThemeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.preference.PreferenceViewHolder;

import helpers.PreferenceStyler;
import helpers.Styleable;

public final class CustomEditTextPreference extends Preference implements Styleable {
    /**
     * One styler per preference, built from the constructor's context.
     */
    public final PreferenceStyler styler;


    public CustomEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        styler = new PreferenceStyler(context);
    }


    /**
     * Bits of defaultsMask pick defaults: 2 nulls the attributes, 4 zeroes defStyleAttr, 8 zeroes
     * defStyleRes. For example, 8 keeps the first two arguments.
     */
    public CustomEditTextPreference(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // The marker argument is never read. Only the mask decides which arguments are replaced by
        // defaults.
        this(
                context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes
        );
    }


    public CustomEditTextPreference(Context context) {
        this(context, null, 0, 0, 14, null);
    }


    public CustomEditTextPreference(Context context, AttributeSet attrs) {
        // Mask 12 keeps the attributes and zeroes both style values.
        this(context, attrs, 0, 0, 12, null);
    }


    public CustomEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }


    @Override
    public void applyStyle(ThemeManager theme) {
        styler.applyStyle(theme);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Called after super, so the styler acts on a row the base class has already filled.
        styler.bind(holder);
    }
}
