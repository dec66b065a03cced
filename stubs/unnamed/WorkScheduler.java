// Stand-in for the measurement worker: posts tasks to the executor it was given.
package unnamed;

import java.util.concurrent.Executor;

public final class WorkScheduler {
    private final Executor executor;

    public WorkScheduler(Executor executor) {
        this.executor = executor;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
