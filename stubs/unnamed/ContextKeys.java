// Stand-in for kotlin's coroutine context keys as the compiled code names them
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> INTERCEPTOR = ContinuationInterceptor.Key;
}
