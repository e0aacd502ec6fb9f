package api.runner;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import core.ConnectionError;

/**
 * Lifecycle callback that shows connection errors and hears dialog cancellation.
 */
public abstract class ErrorDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

    public abstract void onError(ConnectionError connectionError, int errorCode);
}
