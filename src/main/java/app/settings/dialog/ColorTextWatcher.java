/*
 * Turns each edit of the hex field into a preview color and the fragment's initialColor, parsing
 * with Color.parseColor after ensuring a leading '#'.
 */
package app.settings.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.gsm.ui.settings.ColorPickerDialogFragment;

import kotlin.text.StringsKt;

/**
 * Called when the HEX code is updated.
 *
 */
public final class ColorTextWatcher implements TextWatcher {
   public final ColorPickerDialogFragment fragment;

   public ColorTextWatcher(final ColorPickerDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
   }

   @Override
   public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // While the fragment's isUpdatingPreview flag is set, edits change neither the preview nor
      // initialColor.
      if (fragment.isUpdatingPreview) {
         return;
      }
      if (null != s) {
         String hexColor = s.toString();
         // Accepts input with or without '#': 'FF5858' becomes '#FF5858'.
         if (!StringsKt.startsWith(hexColor, "#", false)) {
            hexColor = "#" + hexColor;
         }
         try {
            final int color = Color.parseColor(hexColor);
            if (null != fragment.colorPreview) {
               fragment.colorPreview.setBackgroundColor(color);
            }
            fragment.initialColor = hexColor;
         } catch (Exception ignored) {
            // Unparseable text such as '#FF58' clears initialColor, while the preview keeps its
            // last color.
            fragment.initialColor = null;
         }
      }
   }

}
