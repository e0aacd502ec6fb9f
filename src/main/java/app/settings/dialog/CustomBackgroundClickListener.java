package app.settings.dialog;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import com.example.gsm.ui.settings.SettingsFragment;
import com.example.gsm3.R;

/**
 * Appelé quand l'utilisateur clique sur le bouton associé au
 * fond "personnalisé".
 *
 */
public final class CustomBackgroundClickListener implements Preference.e_2 {
   public final SettingsFragment fragment;
   public final Preference preference;

   /**
    * When a custom background is set, offers a change or remove menu. Otherwise it opens the image
    * picker directly.
    */
   @Override
   public void h(Preference it) {
      g9.j_2.f(it, "it");
      final var prefs = fragment.getSharedPrefs();
      // A blank or empty stored value counts as no custom background and opens the picker.
      if (!n9.j_2.L(prefs.getCustomBackground())) {
         androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(fragment.k0());
         AlertController.b_2 params = builder.a;
         params.d = fragment.G(R.string.custom_background);

         String[] listMenuText = new String[]{
            fragment.G(R.string.custom_background_change),
            fragment.G(R.string.custom_background_remove)
         };
         // The order of the menu items fixes the which index: 0 is change and 1 is remove, as seen
         // by BackgroundOptionClickListener.
         params.l = listMenuText;
         params.n = new BackgroundOptionClickListener(
            fragment, preference
         );

         builder.e();
      } else {
         // Asks the picker for any image MIME type.
         fragment.pickImageLauncher.a("image/*");
      }
   }

   public CustomBackgroundClickListener(final SettingsFragment fragment,
                                        final Preference preference) {
      this.fragment = fragment;
      this.preference = preference;
   }
}
