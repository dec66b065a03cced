// Stand-in for kotlinx's registry of global coroutine exception handlers: the handlers registered here.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerRegistry {
    public static final List<CoroutineExceptionHandler> handlers = new CopyOnWriteArrayList<>();
}
