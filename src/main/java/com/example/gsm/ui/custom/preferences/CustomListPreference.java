/*
 * A preference that needs two resource ids from its XML attributes, one for entries and one for
 * entry values. The constructor reads both from listPreferenceAttrs and throws
 * IllegalArgumentException if either is missing, so a built instance always holds both ids. Theme
 * styling and row binding are handed to a PreferenceStyler.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.di.ThemeManager;

import attrs.PreferenceStyleables;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.preference.PreferenceViewHolder;

import helpers.PreferenceStyler;
import helpers.Styleable;

public final class CustomListPreference extends Preference implements Styleable {
    public final PreferenceStyler styler;
    /**
     * -1 only until the constructor reads the attribute. No instance survives construction with
     * -1, because a missing attribute throws first.
     */
    public int entriesRes;
    public int entryValuesRes;

    public CustomListPreference(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        this.styler = new PreferenceStyler(context);
        this.entriesRes = -1;
        this.entryValuesRes = -1;
        // Indices 0 and 1 below follow the order of listPreferenceAttrs: 0 is read into entriesRes
        // and 1 into entryValuesRes.
        TypedArray ta = context.obtainStyledAttributes(set, PreferenceStyleables.listPreferenceAttrs, defStyleAttr, defStyleRes);
        try {
            // Index 0 is checked first. If it is absent, the outer throw fires; if it is present
            // but index 1 is absent, the inner throw fires. Either way the message is the same.
            if (ta.hasValue(0)) {
                this.entriesRes = ta.getResourceId(0, 0);
                if (ta.hasValue(1)) {
                    this.entryValuesRes = ta.getResourceId(1, 0);
                    // Leaves the try normally; the finally block still recycles the array.
                    return;
                }
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            throw new IllegalArgumentException("Attribute not defined in set.");
        } finally {
            // Runs on success and on either throw, so the TypedArray is always given back.
            ta.recycle();
        }
    }


    public CustomListPreference(
            Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                context, (defaultsMask & 2) != 0 ? null : set, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes
        );
    }


    public CustomListPreference(Context context) {
        this(context, null, 0, 0, 14, null);
    }


    public CustomListPreference(Context context, AttributeSet set) {
        this(context, set, 0, 0, 12, null);
    }


    public CustomListPreference(Context context, AttributeSet set, int defStyleAttr) {
        // Mask 8 keeps the attributes and defStyleAttr and zeroes only defStyleRes.
        this(context, set, defStyleAttr, 0, 8, null);
    }

    @Override
    public void applyStyle(ThemeManager theme) {
        styler.applyStyle(theme);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        styler.bind(holder);
    }
}
