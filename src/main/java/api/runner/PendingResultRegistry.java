/*
 * Tracks outstanding pending results and task sources, each with a cancelAlways flag, in
 * synchronized weak-keyed maps. An entry disappears once nothing else references its key.
 * cancelAll fails the chosen entries with one given status.
 */
package api.runner;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultRegistry {

    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<TaskCompletionSource<?>, Boolean> taskResults = Collections.synchronizedMap(new WeakHashMap());

    public final void cancelAll(boolean all, Status status) {
        HashMap pendingCopy;
        HashMap taskCopy;
        // Each map is copied while holding its lock, as iteration over a synchronizedMap requires.
        // Failing entries from the copies lets removal listeners that fire during the loops change
        // the live maps without a ConcurrentModificationException.
        synchronized (this.pendingResults) {
            pendingCopy = new HashMap(this.pendingResults);
        }
        synchronized (this.taskResults) {
            taskCopy = new HashMap(this.taskResults);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            // With all false, only entries registered with cancelAlways true are failed, so a call
            // tracked with false survives cancelAll(false, status).
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry taskEntry : (Set<Map.Entry>) taskCopy.entrySet()) {
            if (all || ((Boolean) taskEntry.getValue()).booleanValue()) {
                ((TaskCompletionSource) taskEntry.getKey()).trySetException(new ApiException(status));
            }
        }
    }
}
