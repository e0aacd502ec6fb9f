/*
 * Resolves the saved theme number once, at construction, and maps it to colour and drawable
 * resources. Instance methods pick resources by that number. The static helpers take resource IDs
 * or colours from the caller and paint a binding's view tree. Two recursive walks do the painting:
 * paintTexts colours text views and input hints but stops at buttons, and styleButtons restyles
 * every MaterialButton. The dialog and account helpers combine a background with these walks.
 */
package app.di;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import app.settings.SettingsStore;

/**
 * The theme the user chose in the settings (1 to 6), read once when a screen gets its manager, and
 * the helpers that colour views with it.
 */
public final class ThemeManager {
    /**
     * Fixed for the object's life, so a theme changed in the settings only shows through a newly
     * built ThemeManager.
     */
    public final int theme;

    @Inject
    public ThemeManager(SettingsStore settings) {
        theme = settings.getUiTheme();
    }

    /** Text colour that stands out on the theme's dialog background. */
    public int getTextColorRes() {
        // Themes 1, 3 and 5 get white, 4 gets color_text, and 2, 6 or any unlisted value fall to
        // black.
        switch (theme) {
            case 1: case 3: case 5: return R.color.white;
            case 4: return R.color.color_text;
            default: return R.color.black;
        }
    }

    /**
     * Returns a drawable resource ID; 6 and any value outside 1 to 5 give bg_dialog_anime.
     */
    public int getDialogBackground() {
        switch (theme) {
            case 1: return R.drawable.bg_dark_theme;
            case 2: return R.drawable.bg_dialog_light;
            case 3: return R.drawable.bg_dialog_east;
            case 4: return R.drawable.bg_dialog_pink;
            case 5: return R.drawable.bg_dialog_fantasy;
            default: return R.drawable.bg_dialog_anime;
        }
    }

    /**
     * background is a drawable resource and the two colours are colour resources, resolved through
     * the toolbar's own context.
     */
    public void applyToolbarColors(Toolbar toolbar, int background, int titleColor, int iconColor) {
        Context context = toolbar.getContext();
        toolbar.setBackgroundResource(background);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, titleColor));
        int icon = ContextCompat.getColor(context, iconColor);
        // The up arrow is set later, on navigation, so MaterialToolbar keeps the tint for it.
        if (toolbar instanceof MaterialToolbar) ((MaterialToolbar) toolbar).setNavigationIconTint(icon);
        // Tinted only when the toolbar has an overflow drawable, since getOverflowIcon can return
        // null.
        if (toolbar.getOverflowIcon() != null) toolbar.getOverflowIcon().setTint(icon);
    }

    /** The call information card: its texts in the theme's text colour. */
    public void applyTo(ViewBinding binding) {
        // For example, with theme 4 every text under the root is painted with the resolved
        // R.color.color_text.
        applyColors(binding, getTextColorRes());
    }

    /**
     * textColor is a colour resource ID, not a colour; it is resolved against the root view's
     * context before painting.
     */
    public void applyColors(ViewBinding binding, int textColor) {
        paintTexts(binding.getRoot(), resolveColor(binding, textColor));
    }

    /**
     * Unlike applyDialogStyle, this leaves the root background alone; a null buttonColor or
     * buttonDrawable leaves that part of each button unchanged.
     */
    public void styleExceptionsDialog(ViewBinding binding, int textColor, Integer buttonColor, Integer buttonDrawable) {
        applyColors(binding, textColor);
        styleButtons(binding.getRoot(), buttonDrawable, buttonColor);
    }

    /** Overscroll glow of a list in the theme's accent colour. */
    public void applyTheme(RecyclerView list) {
        // Theme 6 and any unlisted value take pink_dark.
        int accent;
        switch (theme) {
            case 1: accent = R.color.dark_red; break;
            case 2: accent = R.color.blue; break;
            case 3: accent = R.color.east_light; break;
            case 4: accent = R.color.pink; break;
            case 5: accent = R.color.fantasy_checkbox; break;
            default: accent = R.color.pink_dark;
        }
        // Resolved once here and captured by the factory, so every edge effect the list creates
        // later uses this colour.
        int color = ContextCompat.getColor(list.getContext(), accent);
        list.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                // The default effect for each direction is kept and only its colour changes.
                EdgeEffect effect = super.createEdgeEffect(view, direction);
                effect.setColor(color);
                return effect;
            }
        });
    }

    public static int resolveColor(ViewBinding binding, int colorRes) {
        return ContextCompat.getColor(binding.getRoot().getContext(), colorRes);
    }

    /** A drawable background replaces the button's own shape; a tint colours that shape. */
    public static void applyButtonStyle(MaterialButton button, Integer drawableRes, Integer tintRes) {
        if (drawableRes != null) {
            button.setBackgroundResource(drawableRes);
            // Clears any tint so the new drawable shows its own colours; when a tint is also
            // passed, the next step sets it afterwards, so the tint wins.
            button.setBackgroundTintList(null);
        }
        if (tintRes != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), tintRes)));
        }
    }

    /**
     * Takes an already resolved colour, unlike the resource-based helpers, and colours the same
     * hint and end-icon parts that paintTexts does, plus the edit text.
     */
    public static void applyInputColors(TextInputLayout layout, TextInputEditText editText, int color) {
        ColorStateList colors = ColorStateList.valueOf(color);
        layout.setHintTextColor(colors);
        layout.setDefaultHintTextColor(colors);
        editText.setTextColor(color);
        layout.setEndIconTintList(colors);
    }

    public static Drawable loadDrawable(Context context, int drawableRes, int level) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // ContextCompat.getDrawable may return null; the level is set only on a found drawable,
        // and level-aware drawables pick their image from it.
        if (drawable != null) drawable.setLevel(level);
        return drawable;
    }

    public static void applyDialogStyle(ViewBinding binding, int background, int textColor, Integer buttonColor, Integer buttonDrawable) {
        // The only helper here that also sets the root's background before painting texts and
        // buttons.
        binding.getRoot().setBackgroundResource(background);
        paintTexts(binding.getRoot(), resolveColor(binding, textColor));
        styleButtons(binding.getRoot(), buttonDrawable, buttonColor);
    }

    /** Account row of the settings: its card background, tinted when an accent is given, and texts. */
    public static void applyAccountStyle(ViewBinding binding, int textColor, int background, Integer accent) {
        // The binding's layout must contain a view with id bgAccount, otherwise card is null.
        View card = binding.getRoot().findViewById(R.id.bgAccount);
        card.setBackgroundResource(background);
        // Set after the background, so the tint colours the drawable just applied.
        if (accent != null) card.setBackgroundTintList(ColorStateList.valueOf(resolveColor(binding, accent)));
        paintTexts(binding.getRoot(), resolveColor(binding, textColor));
    }

    // Texts, inputs and their hints under the view take the colour; buttons keep theirs.
    private static void paintTexts(View view, int color) {
        // The layout is a ViewGroup, so the walk goes on below and its inner edit text, a
        // TextView, gets the text colour too.
        if (view instanceof TextInputLayout) {
            ColorStateList colors = ColorStateList.valueOf(color);
            ((TextInputLayout) view).setHintTextColor(colors);
            ((TextInputLayout) view).setDefaultHintTextColor(colors);
            ((TextInputLayout) view).setEndIconTintList(colors);
        } else if (view instanceof Button) {
            // Button is a TextView subclass, so this check must come before the TextView branch;
            // the return also skips anything inside the button.
            return;
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) paintTexts(((ViewGroup) view).getChildAt(i), color);
        }
    }

    private static void styleButtons(View view, Integer drawableRes, Integer tintRes) {
        // Any MaterialButton at any depth is styled, and the walk still continues into its
        // children if it has any.
        if (view instanceof MaterialButton) applyButtonStyle((MaterialButton) view, drawableRes, tintRes);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) styleButtons(((ViewGroup) view).getChildAt(i), drawableRes, tintRes);
        }
    }
}
