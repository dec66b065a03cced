// Stand-in for the config API's task store: its API client and the bridge from a Task to a future.
package unnamed;

public final class TaskStore {
    public final ApiClient client;

    public TaskStore(ApiClient client) {
        this.client = client;
    }

    public static ListenableTask asFuture(PendingTask task) {
        ListenableTask future = new ListenableTask();
        task.listeners.add(done -> {
            if (done.exception != null) future.completeExceptionally(done.exception);
            else future.complete(done.result);
        });
        task.flushListeners();
        return future;
    }
}
