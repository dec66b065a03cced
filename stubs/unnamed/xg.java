// Stand-in for kotlinx's default dispatcher (Dispatchers.Default) under its obfuscated name
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class xg extends TaskDispatcher {
    xg() {
        super(Dispatchers.getDefault());
    }
}
