/*
 * Injection hook that ColorPickerDialogBase invokes on the first attach.
 */
package app.settings.dialog;

import com.example.gsm.ui.settings.ColorPickerDialogFragment;

public interface ColorPickerInjector {
   void injectColorPickerDialogFragment(ColorPickerDialogFragment fragment);
}
