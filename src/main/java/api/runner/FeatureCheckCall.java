package api.runner;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Names the feature whose registration the library checks; the check itself runs inside the library.
 */
public final class FeatureCheckCall {

    public final ListenerHolder.ListenerKey<?> feature;

    public FeatureCheckCall(ListenerHolder.ListenerKey<?> featureKey, TaskCompletionSource<Boolean> source) {
        this.feature = featureKey;
    }

    /**
     * Nothing to track; the task source is completed directly.
     */
    public final void trackPending(PendingResultRegistry pendingResultRegistry, boolean cancelAlways) {
    }
}
