package dialog;

import com.example.gsm.ui.exceptions.PhoneNumberDialog;

/** BaseDialog casts the fragment component to this and injects PhoneNumberDialog once. */
public interface PhoneNumberDialogInjector {
    /**
     * Fills the injected fields of the given dialog; this is called once per instance.
     */
    void inject(PhoneNumberDialog dialog);
}
