// Stand-in for kotlin's EmptyCoroutineContext as the compiled code names it
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext extends ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
