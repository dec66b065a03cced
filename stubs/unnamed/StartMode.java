// Stand-in for kotlinx's CoroutineStart as the compiled code names it
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;
}
