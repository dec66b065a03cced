/*
 * Loads a named config once per store and caches it, and offers a background fetch path. On first
 * use, getOrCreateConfig reads through the snapshot loader and schedules ConfigCallback work on
 * the environment's executor. It writes the payload to storage and publishes the result in the
 * volatile cached field. fetchConfig sends a read request for the store's name and chains mapping,
 * a fallback and a result handler on the same executor.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

public final class RemoteConfigStore {
    public static final ByteSentinel SENTINEL = new ByteSentinel((byte) 9);
    public static final ConfigStoreOptions DEFAULT_SETTINGS;

    static {
        DEFAULT_SETTINGS = new ConfigStoreOptions(SharedFunctions.DEFAULT_NAME, false, DefaultCacheSettings.DEFAULT);
    }

    public final boolean enabled;
    public final ConfigEnvironment environment;
    public final String name;
    public final DefaultCacheSettings cacheSettings;
    public final ConfigSnapshotLoader fetcher;
    public final ConfigListeners listeners;
    public volatile ConfigInfo cached;

    public RemoteConfigStore(ConfigEnvironment configEnvironment, ConfigStoreOptions options) {
        this.environment = configEnvironment;
        Context context = configEnvironment.context;
        String name = options.name;
        // A missing name is produced from the context and written back into options, so later
        // stores built from the same options reuse it.
        if (name == null) {
            name = (String) options.nameProvider.apply(context);
            options.name = name;
        }
        this.name = name;
        this.enabled = options.enabled;
        this.cacheSettings = options.cacheSettings;
        this.cached = null;
        this.listeners = new ConfigListeners();
        this.fetcher = new ConfigSnapshotLoader(configEnvironment, name);
    }

    public final ConfigInfo getOrCreateConfig() {
        ConfigInfo configInfo = this.cached;
        if (configInfo == null) {
            // Double-checked locking: cached is read again under the lock, so concurrent first
            // calls load only once.
            synchronized (this) {
                configInfo = this.cached;
                if (configInfo == null) {
                    // Disk writes are allowed only around the load, and the finally restores the
                    // previous policy even if load throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
                    try {
                        configInfo = this.fetcher.load();
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    int statusOffset = configInfo.status.value - 2;
                    // Status values 17 and 18 (offsets 15 and 16) skip initialization, scheduling
                    // and storage and go straight to the caching check.
                    if (statusOffset != 15 && statusOffset != 16) {
                        ConfigEnvironment configEnvironment = this.environment;
                        configEnvironment.initializer.ensureInitialized();
                        // When the store is disabled, no refresh is needed and the token is empty,
                        // the payload is replaced by the empty LogEventProto default while the
                        // status is kept.
                        if (!enabled && !this.fetcher.needsRefresh() && configInfo.token.isEmpty()) {
                            configEnvironment.executor().execute(new ConfigCallback(this, (byte) 0));
                            configInfo = new ConfigInfo(LogEventProto.getDefaultInstance(), configInfo.status);
                        } else {
                            configEnvironment.executor().execute(new ConfigCallback(this, (byte) 2));
                            configEnvironment.storage.store((ByteString) configInfo.payload, this.cacheSettings, this.name);
                            if (fetcher.needsRefresh()) {
                                configEnvironment.executor().execute(new ConfigCallback(this, (byte) 1));
                            }
                        }
                    }
                    // A disabled store caches any result; an enabled one leaves a NOT_FOUND result
                    // uncached so the next call loads again, though this call still returns it.
                    if (!enabled || configInfo.status.value != StatusCode.NOT_FOUND.value) {
                        this.cached = configInfo;
                    }
                }
            }
        }
        return configInfo;
    }

    public final void fetchConfig() {
        ConfigSnapshotLoader configSnapshotLoader = this.fetcher;
        ConfigEnvironment loaderEnvironment = configSnapshotLoader.environment;
        TaskStore taskStore = loaderEnvironment.taskStoreProvider.get();
        String loaderName = configSnapshotLoader.name;
        // These getClass() calls fail fast with NullPointerException if the store or the name is
        // null.
        taskStore.getClass();
        loaderName.getClass();
        ApiClient client = taskStore.client;
        RequestBuilder requestBuilder = RequestBuilder.builder();
        requestBuilder.call = new NameCall(loaderName);
        PendingTask readTask = client.doRead(0, requestBuilder.build());
        Mapper mapper = new Mapper((byte) 7);
        PendingTask mappedTask = new PendingTask();
        TaskContinuation continuation = new TaskContinuation(mapper, mappedTask, (byte) 0);
        readTask.listeners.add(continuation);
        readTask.flushListeners();
        ListenableTask future = TaskStore.asFuture(mappedTask);
        SharedFunctions fallback = SharedFunctions.FALLBACK;
        ConfigExecutor executor = loaderEnvironment.executor();
        FallbackFuture fallbackFuture = new FallbackFuture(future, fallback);
        future.addListener(fallbackFuture, SharedHelpers.rejectionPropagatingExecutor(executor, fallbackFuture));
        FetchResultHandler handler = new FetchResultHandler(configSnapshotLoader, (byte) 1);
        ConfigEnvironment configEnvironment = this.environment;
        // The handler transforms the fallback-wrapped result on the executor, and FailureHandler
        // listens on the transformed future.
        ChainedFuture.transform(fallbackFuture, handler, configEnvironment.executor())
                .addListener(new FailureHandler(this, fallbackFuture, (byte) 22), configEnvironment.executor());
    }
}
