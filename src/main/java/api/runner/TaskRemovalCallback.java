package api.runner;

import tasks.TaskHandle;
import tasks.TaskListener;
import tasks.TaskSource;

/**
 * Removes a completed task source from the registry's task map.
 */
public final class TaskRemovalCallback implements TaskListener {

    public final PendingResultRegistry registry;
    public final TaskSource taskSource;

    public TaskRemovalCallback(PendingResultRegistry pendingResultRegistry, TaskSource source) {
        this.registry = pendingResultRegistry;
        this.taskSource = source;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        this.registry.taskResults.remove(this.taskSource);
    }
}
