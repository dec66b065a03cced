// Stand-in for kotlinx's AbstractCoroutine: a job that is its coroutine's scope and completion
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class AbstractTask extends AbstractCoroutine<Object> implements ContinuationHandle {
    protected AbstractTask(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }
}
