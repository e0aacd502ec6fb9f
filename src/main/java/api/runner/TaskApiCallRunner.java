package api.runner;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiDefinition;
import api.ApiStatusException;

import com.google.android.gms.common.api.Status;

import core.ApiFeature;
import tasks.TaskSource;

/**
 * Runs a call whose outcome is delivered through a task source; constructed with id 2.
 */
public final class TaskApiCallRunner<ResultT> extends TaskCall {
    public final androidx.activity.q_2 converter;
    public final RemoteCall<Object, ResultT> remoteCall;
    public final TaskSource<ResultT> taskSource;

    public TaskApiCallRunner(TaskRemoteCall remoteCallSpec, TaskSource source, androidx.activity.q_2 converter) {
        super(2);
        this.taskSource = source;
        this.remoteCall = remoteCallSpec;
        this.converter = converter;
        // Calls that auto-resolve missing features are rejected here; requiresAutoResolve
        // therefore always returns false for a constructed runner.
        if (remoteCallSpec.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        this.converter.getClass();
        ApiStatusException exception = androidx.activity.r_2.k(status);
        this.taskSource.fail(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskSource.fail(runtimeException);
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        return this.remoteCall.requiredFeatures;
    }

    @Override
    public final boolean requiresAutoResolve(ClientConnection<?> clientConnection) {
        return this.remoteCall.autoResolve;
    }

    @Override
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            this.remoteCall.call((ApiDefinition.Client) clientConnection.client, this.taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            onFailure(ApiCall.toStatus(e));
        } catch (RuntimeException e) {
            this.taskSource.fail(e);
        }
    }

    @Override
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
        pendingResultRegistry.taskResults.put(this.taskSource, Boolean.valueOf(cancelAlways));
        this.taskSource.task.addListener(new TaskRemovalCallback(pendingResultRegistry, this.taskSource));
    }
}
