/*
 * Completion listener that removes one TaskCompletionSource from the registry's taskResults map
 * when its task finishes, whether it succeeded or not, so cancelAll no longer reaches finished
 * tasks.
 */
package api.runner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRemovalCallback implements OnCompleteListener {

    public final PendingResultRegistry registry;
    public final TaskCompletionSource taskSource;

    public TaskRemovalCallback(PendingResultRegistry pendingResultRegistry, TaskCompletionSource source) {
        this.registry = pendingResultRegistry;
        this.taskSource = source;
    }

    @Override
    public final void onComplete(Task task) {
        this.registry.taskResults.remove(this.taskSource);
    }
}
