// Stand-in for the config store's listener list: each runs when the store puts a loaded config in use.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigListeners extends CopyOnWriteArrayList<Runnable> {
}
