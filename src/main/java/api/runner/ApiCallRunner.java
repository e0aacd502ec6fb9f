package api.runner;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import api.ApiDefinition;
import api.ApiResult;
import calls.ClientCall;

import com.google.android.gms.common.api.Status;

/**
 * Runs a call whose result is delivered through a pending result rather than a task; the call
 * object is the pending result itself.
 */
public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, Object>> extends ApiCall {

    public final A method;

    public ApiCallRunner(ClientCall clientCall) {
        super(1);
        this.method = (A) clientCall;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            this.method.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // Capacity is exact for "Name: message"; String.valueOf turns a null message into "null",
        // matching what append writes.
        StringBuilder builder = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        builder.append(simpleName);
        builder.append(": ");
        builder.append(localizedMessage);
        Status status = new Status(10, builder.toString());
        try {
            this.method.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            A call = this.method;
            ApiDefinition.Client apiClient = (ApiDefinition.Client) clientConnection.client;
            call.getClass();
            try {
                call.i(apiClient);
            } catch (DeadObjectException e) {
                call.j(new Status(1, 8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                call.j(new Status(1, 8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException runtimeException) {
            onException(runtimeException);
        }
    }

    @Override
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
        pendingResultRegistry.pendingResults.put(this.method, Boolean.valueOf(cancelAlways));
        A call = this.method;
        call.a(new PendingRemovalCallback(pendingResultRegistry, call));
    }
}
