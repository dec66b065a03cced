// Stand-in for kotlin.coroutines.CoroutineContext under the name the compiled code gives it
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends CoroutineContext {
}
