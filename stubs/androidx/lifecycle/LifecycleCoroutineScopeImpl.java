// Stand-in for AndroidX's LifecycleCoroutineScopeImpl: a fragment's coroutine scope, a supervisor job on the main thread
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import unnamed.mv;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(mv.a);

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
