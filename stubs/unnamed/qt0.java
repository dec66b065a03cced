// Stand-in for kotlinx's launch as the compiled code calls it (mask bit 1: context defaulted; start is always DEFAULT)
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class qt0 {
    public static void g(CoroutineScope scope, CoroutineContext context, CoroutineInvoker block, int mask) {
        StandaloneTask task = new StandaloneTask(CoroutineContextKt.newCoroutineContext(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context), true);
        task.start(CoroutineStart.DEFAULT, task, block);
    }
}
