/*
 * Handles clicks on the custom background preference: with a saved path it offers change and
 * remove options, and otherwise it opens the image picker directly.
 */
package app.settings.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.example.gsm.ui.settings.SettingsFragment;
import com.example.gsm3.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Appelé quand l'utilisateur clique sur le bouton associé au
 * fond "personnalisé".
 *
 */
public final class CustomBackgroundClickListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;
   public final Preference preference;

   @Override
   public boolean onPreferenceClick(Preference it) {
      Intrinsics.checkNotNullParameter(it, "it");
      final var prefs = fragment.getSharedPrefs();
      // A path made only of whitespace counts as no custom background and goes straight to the
      // picker.
      if (!StringsKt.isBlank(prefs.getCustomBackgroundPath())) {
         AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
         builder.setTitle(fragment.getString(R.string.custom_background));

         String[] listMenuText = new String[]{
            fragment.getString(R.string.custom_background_change),
            fragment.getString(R.string.custom_background_remove)
         };
         // Item clicks go to BackgroundOptionClickListener, built with the fragment and this
         // preference.
         builder.setItems(listMenuText, new BackgroundOptionClickListener(
            fragment, preference
         ));

         builder.show();
      } else {
         // Requests any image MIME type from the fragment's launcher.
         fragment.pickImageLauncher.launch("image/*");
      }
      // Returning true marks the click as handled in both branches.
      return true;
   }

   public CustomBackgroundClickListener(final SettingsFragment fragment,
                                        final Preference preference) {
      this.fragment = fragment;
      this.preference = preference;
   }
}
