/*
 * A preference category header whose background follows the theme. applyStyle passes the theme to
 * the PreferenceStyler and maps the theme number to a colour or drawable resource in
 * backgroundRes. Each bind lets the styler style the row and then sets that resource as the row
 * background, so a theme change appears on the next bind after applyStyle.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import app.di.ThemeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.preference.PreferenceViewHolder;

import helpers.PreferenceStyler;
import helpers.Styleable;

public final class CustomPreferenceCategory extends PreferenceCategory implements Styleable {
    public final PreferenceStyler styler;
    /**
     * May hold either a colour or a drawable resource id; setBackgroundResource accepts both. The
     * default, dark_red, matches theme 1.
     */
    public int backgroundRes;


    public CustomPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        styler = new PreferenceStyler(context);
        this.backgroundRes = com.example.gsm3.R.color.dark_red;
        // Turned off because the category has no value of its own to store.
        setPersistent(false);
    }


    public CustomPreferenceCategory(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes
        );
    }


    public CustomPreferenceCategory(Context context) {
        this(context, null, 0, 0, 14, null);
    }


    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }


    public CustomPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    @Override
    public void applyStyle(ThemeManager theme) {
        styler.applyStyle(theme);
        // Themes 2 and 5 use drawables and the rest use plain colours. Theme 6 and any unlisted
        // value, such as 0 or 7, both give pink_dark.
        switch (theme.theme) {
            case 1:
                this.backgroundRes = com.example.gsm3.R.color.dark_red;
                return;
            case 2:
                this.backgroundRes = com.example.gsm3.R.drawable.bg_preference_category_light;
                return;
            case 3:
                this.backgroundRes = com.example.gsm3.R.color.east_light;
                return;
            case 4:
                this.backgroundRes = com.example.gsm3.R.color.pink;
                return;
            case 5:
                this.backgroundRes = com.example.gsm3.R.drawable.bg_fantasy_gradient;
                return;
            case 6:
                this.backgroundRes = com.example.gsm3.R.color.pink_dark;
                return;
            default:
                this.backgroundRes = com.example.gsm3.R.color.pink_dark;
                return;
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        styler.bind(holder);
        // Set after the styler has run, so this background is the one left on the row.
        holder.itemView.setBackgroundResource(backgroundRes);
    }
}
