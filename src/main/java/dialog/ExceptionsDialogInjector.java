package dialog;

import com.example.gsm.ui.exceptions.ExceptionsDialog;

/** BaseExceptionsDialog casts the fragment component to this and injects ExceptionsDialog once. */
public interface ExceptionsDialogInjector {
    /**
     * Fills the injected fields of the given dialog; this is called once per instance.
     */
    void inject(ExceptionsDialog dialog);
}
