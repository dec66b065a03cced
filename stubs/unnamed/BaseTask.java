// Stand-in for the measurement library's task base: a task of a runtime; each kind says whether it may be cancelled.
package unnamed;

public abstract class BaseTask {
    public BaseTask(TaskOwner owner, int id) {
    }

    public abstract boolean isCancellable();
}
