// Stand-in for a Task continuation (kind 0, the only kind built): maps the source task's result into the target.
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class TaskContinuation implements Consumer<PendingTask> {
    private final Function<Object, Object> mapper;
    private final PendingTask target;

    public TaskContinuation(Function<Object, Object> mapper, PendingTask target, byte kind) {
        this.mapper = mapper;
        this.target = target;
    }

    @Override
    public void accept(PendingTask source) {
        Exception failure = source.exception;
        Object result = null;
        if (failure == null) {
            try {
                result = mapper.apply(source.result);
            } catch (RuntimeException e) {
                failure = e;
            }
        }
        target.complete(result, failure);
    }
}
