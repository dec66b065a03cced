// Stand-in for kotlin's EmptyCoroutineContext
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Unlike kotlin's EmptyCoroutineContext, plus wraps the argument in a new context rather than
 * returning it.
 */
public final class EmptyContext extends ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
