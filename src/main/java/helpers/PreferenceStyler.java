/*
 * Colours preference rows for the current theme: applyStyle records the theme's text-colour
 * resource, and bind paints the title and summary of a bound row with it. applyStyle must run
 * before bind, or nothing is coloured.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceViewHolder;

import app.di.ThemeManager;

/** Keeps the theme's text colour and gives it to the title and summary of a bound row. */
public final class PreferenceStyler {
    public final Context context;
    public int textColorRes;

    public PreferenceStyler(Context context) {
        this.context = context;
    }

    public void applyStyle(ThemeManager theme) {
        textColorRes = theme.getTextColorRes();
    }

    public void bind(PreferenceViewHolder holder) {
        // Zero means no colour has been recorded yet, so the row keeps its layout's own colours.
        if (textColorRes == 0) {
            return;
        }
        int color = ContextCompat.getColor(context, textColorRes);
        for (int id : new int[]{android.R.id.title, android.R.id.summary}) {
            View view = holder.findViewById(id);
            // A row without a title or summary, or with a non-text view under that id, is skipped.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }
}
