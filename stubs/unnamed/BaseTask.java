// Stand-in for the measurement library's task base: a task of a runtime; each kind says whether it may be cancelled.
package unnamed;

public abstract class BaseTask {
    public final TaskOwner owner;
    public final int id;

    public BaseTask(TaskOwner owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    public abstract boolean isCancellable();
}
