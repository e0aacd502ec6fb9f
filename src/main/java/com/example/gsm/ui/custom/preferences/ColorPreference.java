/*
 * Adds a colour swatch widget to a preference row. The chosen colour lives in the color field and
 * is shown as the swatch's background tint. The tint is applied on every bind, and also straight
 * away by setColor once a swatch view has been bound. Theme styling and row binding are handed to
 * a PreferenceStyler.
 */
package com.example.gsm.ui.custom.preferences;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import app.di.ThemeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.preference.PreferenceViewHolder;

import helpers.PreferenceStyler;
import helpers.Styleable;

public final class ColorPreference extends Preference implements Styleable {
    public final PreferenceStyler styler;
    /**
     * Starts as opaque black and survives rebinds, since every bind reapplies it.
     */
    public int color;
    /**
     * Null until the first bind. After that it holds the swatch from the most recent bind, which
     * setColor updates.
     */
    public View colorView;

    public ColorPreference(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        styler = new PreferenceStyler(context);
        setWidgetLayoutResource(com.example.gsm3.R.layout.layout_color_picker);
        // Clear the icon space flag; the setter notifies only if it was set
        setIconSpaceReserved(false);
        color = Color.BLACK;
    }


    /**
     * Bits of defaultsMask pick defaults: 2 nulls the attributes, 4 zeroes defStyleAttr, 8 zeroes
     * defStyleRes. For example 14 = 2|4|8 defaults all three, and 12 keeps the attributes.
     */
    public ColorPreference(
            Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                context, (defaultsMask & 2) != 0 ? null : set, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes
        );
    }


    /**
     * Mask 14 defaults the attributes and both style values.
     */
    public ColorPreference(Context context) {
        this(context, null, 0, 0, 14, null);
    }


    public ColorPreference(Context context, AttributeSet set) {
        this(context, set, 0, 0, 12, null);
    }


    /**
     * Mask 8 keeps the attributes and defStyleAttr and zeroes only defStyleRes.
     */
    public ColorPreference(Context context, AttributeSet set, int defStyleAttr) {
        this(context, set, defStyleAttr, 0, 8, null);
    }

    @Override
    public void applyStyle(ThemeManager theme) {
        styler.applyStyle(theme);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Styling runs after the base bind, so the styler sees the row once the base class has
        // filled it.
        styler.bind(holder);
        colorView = holder.itemView.findViewById(com.example.gsm3.R.id.color);
        // findViewById returns null when the row has no view with this id; the tint is then
        // skipped, but color is kept for later binds.
        if (colorView != null) {
            colorView.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Called before any bind, it only stores the value; the next onBindViewHolder applies it.
     */
    public void setColor(int color) {
        this.color = color;
        View view = this.colorView;
        if (view != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }
}
