package dialog;

import com.example.gsm.ui.exceptions.ExceptionsDialog;

/** Hilt base of ExceptionsDialog: the same wrapping as BaseDialog, with its own injector. */
public abstract class BaseExceptionsDialog extends BaseDialog {

    @Override
    protected void inject() {
        // Same once-only guard as BaseDialog, but it casts to ExceptionsDialog and uses that
        // dialog's own injector.
        if (!injected) {
            injected = true;
            ((ExceptionsDialogInjector) generatedComponent()).inject((ExceptionsDialog) this);
        }
    }
}
