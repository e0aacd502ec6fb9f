/*
 * Immutable pair of a ConnectionResult and an int error code. The constructor rejects a null
 * result through Preconditions.checkNotNull before storing anything.
 */
package api.runner;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.ConnectionResult;

public final class KeyedErrorInfo {
    public final ConnectionResult connectionError;
    public final int errorCode;

    public KeyedErrorInfo(ConnectionResult connectionError, int errorCode) {
        Preconditions.checkNotNull(connectionError);
        this.connectionError = connectionError;
        this.errorCode = errorCode;
    }
}
