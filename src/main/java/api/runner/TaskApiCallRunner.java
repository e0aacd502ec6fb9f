/*
 * Adapts a Task-based API call to ApiCall. Failures reach the caller through the
 * TaskCompletionSource: a Status is converted to an ApiException, and a runtime exception is
 * passed on unchanged. trackPending records the source in taskResults and adds a
 * TaskRemovalCallback, which removes it when the task completes.
 */
package api.runner;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCallRunner<ResultT> extends ApiCall {
    public final StatusExceptionMapper converter;
    public final TaskApiCall<Api.AnyClient, ResultT> remoteCall;
    public final TaskCompletionSource<ResultT> taskSource;

    public TaskApiCallRunner(TaskApiCall remoteCallSpec, TaskCompletionSource source, StatusExceptionMapper converter) {
        super(2);
        this.taskSource = source;
        this.remoteCall = remoteCallSpec;
        this.converter = converter;
        // Calls that auto-resolve missing features are rejected with IllegalArgumentException,
        // which is thrown after the fields are already set.
        if (remoteCallSpec.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        // The converter is only null-checked here; the ApiException itself is built by
        // ApiExceptionUtil.fromStatus.
        this.converter.getClass();
        ApiException exception = ApiExceptionUtil.fromStatus(status);
        // trySetException leaves an already completed task unchanged, so a late failure is dropped
        // instead of throwing.
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskSource.trySetException(runtimeException);
    }

    @Override
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
        pendingResultRegistry.taskResults.put(this.taskSource, Boolean.valueOf(cancelAlways));
        this.taskSource.getTask().addOnCompleteListener(new TaskRemovalCallback(pendingResultRegistry, this.taskSource));
    }
}
