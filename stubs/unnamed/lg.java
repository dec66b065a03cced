// Stand-in for kotlinx's Dispatchers.IO under its obfuscated name
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class lg {
    public static final TaskDispatcher l = new TaskDispatcher(Dispatchers.getIO());
}
