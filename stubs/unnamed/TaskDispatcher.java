// Stand-in for a kotlinx CoroutineDispatcher as a context: it wraps the dispatcher that does the work
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public class TaskDispatcher extends ExecutionContext {
    public TaskDispatcher(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
