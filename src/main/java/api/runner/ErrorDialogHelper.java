/*
 * Abstract subclass of ErrorDialogCallback that only forwards the LifecycleFragment to its parent
 * constructor.
 */
package api.runner;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Dialog callback with no additions.
 */
public abstract class ErrorDialogHelper extends ErrorDialogCallback {
    protected ErrorDialogHelper(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
    }
}
