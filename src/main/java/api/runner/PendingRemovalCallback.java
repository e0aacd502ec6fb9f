/*
 * Status listener that drops one pending result from the registry's pendingResults map when it
 * completes, whatever the status, so cancelAll no longer reaches finished calls.
 */
package api.runner;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingRemovalCallback implements PendingResult.StatusListener {
    public final BasePendingResult pendingResult;
    public final PendingResultRegistry registry;

    public PendingRemovalCallback(PendingResultRegistry pendingResultRegistry, com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call) {
        this.registry = pendingResultRegistry;
        this.pendingResult = call;
    }

    @Override
    public final void onComplete(Status status) {
        // Removing a key that is already gone, for example one dropped by the weak map, has no
        // effect.
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
