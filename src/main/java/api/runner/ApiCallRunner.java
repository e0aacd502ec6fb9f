/*
 * Adapts a pending-result API method to ApiCall. Failures and runtime exceptions both become a
 * failed Status set on the method. trackPending records the method in the registry's
 * pendingResults map and attaches a PendingRemovalCallback, so the entry is removed once the
 * method completes.
 */
package api.runner;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner<A extends BaseImplementation.ApiMethodImpl<? extends Result, Api.AnyClient>> extends ApiCall {

    public final A method;

    public ApiCallRunner(BaseImplementation.ApiMethodImpl clientCall) {
        super(1);
        this.method = (A) clientCall;
    }

    @Override
    public final void onFailure(Status status) {
        // An IllegalStateException from setFailedResult is logged and swallowed, so reporting a
        // failure never propagates to the caller.
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        StringBuilder builder = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        builder.append(simpleName);
        builder.append(": ");
        builder.append(localizedMessage);
        // Unlike toStatus, runtime exceptions map to DEVELOPER_ERROR, with the same "SimpleName:
        // message" text, for example "IllegalStateException: null".
        Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, builder.toString());
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
        // The put must come before the listener is added, because a listener that fired before the
        // put would leave a stale entry behind.
        pendingResultRegistry.pendingResults.put(this.method, Boolean.valueOf(cancelAlways));
        A call = this.method;
        call.addStatusListener(new PendingRemovalCallback(pendingResultRegistry, call));
    }
}
