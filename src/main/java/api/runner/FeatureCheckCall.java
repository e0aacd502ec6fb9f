package api.runner;

import android.os.RemoteException;

import core.ApiFeature;
import tasks.TaskSource;

/**
 * Checks whether a feature is registered; when no registration is present it completes with false.
 */
public final class FeatureCheckCall extends FeatureCall<Boolean> {

    public final FeatureKey<?> feature;

    public FeatureCheckCall(FeatureKey<?> featureKey, TaskSource<Boolean> source) {
        super(source);
        this.feature = featureKey;
    }

    @Override
    public final boolean requiresAutoResolve(ClientConnection<?> clientConnection) {
        // A present registration ends in a NullPointerException from throw null, both here and in
        // the methods below.
        if ((FeatureRegistration) clientConnection.featureStates.get(this.feature) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        if ((FeatureRegistration) clientConnection.featureStates.get(this.feature) != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void complete(ClientConnection<?> clientConnection) throws RemoteException {
        // remove also clears the entry, so a second check sees none.
        if ((FeatureRegistration) clientConnection.featureStates.remove(this.feature) != null) {
            throw null;
        }
        this.taskSource.complete(Boolean.FALSE);
    }

    /**
     * Nothing to track; the task source is completed directly.
     */
    @Override
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
    }
}
