// Stand-in for a Play services Task: completes once with a result or an exception, then tells its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class PendingTask {
    public final List<Consumer<PendingTask>> listeners = new ArrayList<>();
    public boolean done;
    public Object result;
    public Exception exception;

    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        flushListeners();
    }

    public void flushListeners() {
        if (!done) return;
        List<Consumer<PendingTask>> ready = new ArrayList<>(listeners);
        listeners.clear();
        for (Consumer<PendingTask> listener : ready) listener.accept(this);
    }
}
