/*
 * Base class for an API call that can be failed with a Status, failed with a runtime exception, or
 * registered with a PendingResultRegistry so a later cancelAll can reach it. In the shown
 * subclasses, callType is 1 for pending-result calls and 2 for task calls.
 */
package api.runner;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int callType;

    public ApiCall(int callType) {
        this.callType = callType;
    }

    /**
     * Builds a REMOTE_EXCEPTION status with "SimpleName: message", e.g. "TransactionTooLargeException: null" when
     * the message is null.
     */
    public static Status toStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // The capacity is the exact final length, because String.valueOf turns a null message into
        // the four characters "null", which is also what append writes.
        StringBuilder builder = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        builder.append(simpleName);
        builder.append(": ");
        builder.append(localizedMessage);
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, builder.toString());
    }

    public abstract void onException(RuntimeException runtimeException);

    public abstract void onFailure(Status status);

    public abstract void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways);
}
