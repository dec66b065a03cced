// Stand-in for kotlin.coroutines.Continuation as the compiled code names it
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle extends Continuation<Object> {
}
