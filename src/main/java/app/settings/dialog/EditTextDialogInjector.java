/*
 * Injection hook that EditTextDialogBase invokes on the first attach.
 */
package app.settings.dialog;

import com.example.gsm.ui.settings.EditTextDialogFragment;

public interface EditTextDialogInjector {
   void injectEditTextDialogFragment(EditTextDialogFragment fragment);
}
