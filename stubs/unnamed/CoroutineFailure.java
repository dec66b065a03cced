// Stand-in for kotlinx's diagnostic exception: names the coroutine context an exception came from, no stack trace.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineFailure extends RuntimeException {
    public CoroutineFailure(CoroutineContext context) {
        super(String.valueOf(context), null, false, false);
    }
}
