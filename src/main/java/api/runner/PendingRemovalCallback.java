package api.runner;

import api.PendingOperation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Drops a finished pending result from the registry so it is not cancelled later.
 */
public final class PendingRemovalCallback implements PendingOperation.StatusListener {
    public final BasePendingResult pendingResult;
    public final PendingResultRegistry registry;

    public PendingRemovalCallback(PendingResultRegistry pendingResultRegistry, com.google.android.gms.common.api.internal.a_2 call) {
        this.registry = pendingResultRegistry;
        this.pendingResult = call;
    }

    @Override
    public final void onResult(Status status) {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
