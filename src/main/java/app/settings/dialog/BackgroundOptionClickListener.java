package app.settings.dialog;

import android.content.DialogInterface;

import androidx.preference.Preference;

import com.example.gsm.ui.settings.SettingsFragment;

import java.io.File;

/**
 * Item 0 of the custom background menu picks a new image; item 1 deletes the stored one and clears
 * its path.
 */
public final class BackgroundOptionClickListener implements DialogInterface.OnClickListener {
   public final SettingsFragment fragment;
   public final Preference preference;

   public BackgroundOptionClickListener(final SettingsFragment fragment, final Preference preference) {
      this.fragment = fragment;
      this.preference = preference;
   }

   @Override
   public void onClick(final DialogInterface dialog, final int which) {
      if (which == 0) {
         // The chosen image arrives in the callback registered with pickImageLauncher.
         fragment.pickImageLauncher.launch("image/*");
      } else {
         // Any item other than 0, not only 1, takes this delete path.
         new File(fragment.getSharedPrefs().getCustomBackgroundPath()).delete();
         fragment.getSharedPrefs().setCustomBackgroundPath("");
         // An empty summary shows that no custom background is set.
         preference.setSummary(null);
      }
   }
}
