/*
 * Navigation arguments for the colour picker, read from a Bundle; both values are required.
 */
package app.settings.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of ColorPickerDialogFragment: the title shown and the settings key the colour is for. */
public final class ColorPickerArgs implements NavArgs {
   public final String title;
   public final String key;

   public ColorPickerArgs(String title, String key) {
      this.title = title;
      this.key = key;
   }

   public static ColorPickerArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(ColorPickerArgs.class.getClassLoader());
      String title = bundle.getString("title");
      String key = bundle.getString("key");
      // getString gives null for a missing key and for a stored null alike, so either case throws
      // here.
      if (title == null || key == null) {
         throw new IllegalArgumentException("Required arguments \"title\" and \"key\" are missing");
      }
      return new ColorPickerArgs(title, key);
   }
}
