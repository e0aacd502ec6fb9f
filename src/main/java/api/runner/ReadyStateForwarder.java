package api.runner;

import com.google.android.gms.common.api.internal.GoogleApiManager;

/**
 * Holds the client manager whose handler thread the library posts readiness changes to as message 1.
 */
public final class ReadyStateForwarder {
    public final GoogleApiManager clientManager;

    public ReadyStateForwarder(GoogleApiManager clientManager) {
        this.clientManager = clientManager;
    }
}
