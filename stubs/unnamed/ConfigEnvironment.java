// Stand-in for the config library's environment: app context, executor, API access, a one-time initializer
// and the on-device storage.
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class ConfigEnvironment {
    public final Context context;
    public final Supplier<TaskStore> taskStoreProvider;
    public final Initializer initializer;
    public final Storage storage = new Storage();
    private final ConfigExecutor executor;

    public ConfigEnvironment(Context context, ConfigExecutor executor, Supplier<TaskStore> taskStoreProvider, Runnable init) {
        this.context = context;
        this.executor = executor;
        this.taskStoreProvider = taskStoreProvider;
        this.initializer = new Initializer(init);
    }

    public ConfigExecutor executor() {
        return executor;
    }

    public static final class Initializer {
        private Runnable init;

        Initializer(Runnable init) {
            this.init = init;
        }

        public synchronized void ensureInitialized() {
            if (init != null) {
                init.run();
                init = null;
            }
        }
    }

    /** Snapshots fetched per config name, when each was fetched, and the configs in use. */
    public static final class Storage {
        public final Map<String, ConfigInfo> snapshots = new ConcurrentHashMap<>();
        public final Map<String, Long> fetchedAt = new ConcurrentHashMap<>();
        public final Map<String, ByteString> inUse = new ConcurrentHashMap<>();

        public void store(ByteString payload, DefaultCacheSettings settings, String name) {
            inUse.put(name, payload);
        }
    }
}
