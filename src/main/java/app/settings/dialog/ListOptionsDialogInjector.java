/*
 * Injection hook that ListOptionsDialogBase invokes on the first attach.
 */
package app.settings.dialog;

import com.example.gsm.ui.settings.ListOptionsDialogFragment;

public interface ListOptionsDialogInjector {
   void injectListOptionsDialogFragment(ListOptionsDialogFragment fragment);
}
