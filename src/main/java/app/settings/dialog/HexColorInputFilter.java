/*
 * Drops every typed or pasted character except hex digits and '#'.
 */
package app.settings.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

/**
 * Filter pour accepter uniquement un code HEX.
 *
 */
public final class HexColorInputFilter implements InputFilter {

   @Override
   public CharSequence filter(CharSequence source, int start, int end,
                              Spanned dest, int dstart, int dend) {
      final StringBuilder sb = new StringBuilder();
      // Only the inserted range [start, end) of source is examined; dest is not consulted.
      for (int i = start; i < end; i++) {
         if (StringsKt.indexOf("0123456789ABCDEFabcdef#", source.charAt(i), 0, false) >= 0) {
            sb.append(source.charAt(i));
         }
      }
      // Returning null keeps the original text and its spans; otherwise the filtered copy replaces
      // it, so pasting '1g2#' inserts '12#'.
      return sb.length() == end - start ? null : sb.toString();
   }

}
