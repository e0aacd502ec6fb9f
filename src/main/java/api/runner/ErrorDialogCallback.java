/*
 * Lifecycle-bound callback, attached to a LifecycleFragment, that also listens for dialog
 * cancellation. Subclasses decide how to handle a ConnectionResult together with an int error
 * code.
 */
package api.runner;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import com.google.android.gms.common.ConnectionResult;

public abstract class ErrorDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

    protected ErrorDialogCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
    }

    public abstract void onError(ConnectionResult connectionError, int errorCode);
}
