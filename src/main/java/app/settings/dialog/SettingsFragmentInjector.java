package app.settings.dialog;

import com.example.gsm.ui.settings.SettingsFragment;

/**
 * Hilt entry point used by SettingsFragmentBase to inject the fragment once.
 */
public interface SettingsFragmentInjector {
   /**
    * Called once per fragment instance, before its injected fields are read.
    */
   void injectSettingsFragment(SettingsFragment fragment);
}
