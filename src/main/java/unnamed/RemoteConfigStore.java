package unnamed;

import android.content.Context;
import android.os.StrictMode;

public final class RemoteConfigStore {
    public static final ByteSentinel SENTINEL = new ByteSentinel((byte) 9);
    public static final ExecutionRecord DEFAULT_SETTINGS;

    static {
        SharedFunctions nameProvider = SharedFunctions.DEFAULT_NAME;
        int defaultValue = LibraryDefaults.defaultValue;
        DefaultCacheSettings defaultCacheSettings = DefaultCacheSettings.DEFAULT;
        DEFAULT_SETTINGS = new ExecutionRecord(nameProvider, false, defaultCacheSettings);
    }

    public final boolean enabled;
    public final ConfigEnvironment app;
    public final String name;
    public final DefaultCacheSettings defaultValue;
    public final ConfigSnapshotLoader fetcher;
    public final ConfigListeners listeners;
    public volatile ConfigInfo cached;

    public RemoteConfigStore(ConfigEnvironment configEnvironment, ExecutionRecord executionRecord) {
        this.app = configEnvironment;
        Context context = configEnvironment.context;
        String str = executionRecord.errorMessage;
        if (str == null) {
            str = (String) executionRecord.request.apply(context);
            executionRecord.errorMessage = str;
        }
        this.name = str;
        this.enabled = executionRecord.cached;
        this.defaultValue = executionRecord.callback;
        this.cached = null;
        this.listeners = new ConfigListeners();
        this.fetcher = new ConfigSnapshotLoader(configEnvironment, str);
    }

    public final ConfigInfo getOrCreateConfig() {
        ConfigInfo configInfo = this.cached;
        if (configInfo == null) {
            synchronized (this) {
                configInfo = this.cached;
                if (configInfo == null) {
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
                    try {
                        configInfo = this.fetcher.load();
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    int kind = ((StatusCode) configInfo.status).value - 2;
                    if (kind != 15 && kind != 16) {
                        ConfigEnvironment configEnvironment = this.app;
                        configEnvironment.initializer.ensureInitialized();
                        if (!enabled && !this.fetcher.needsRefresh() && ((String) configInfo.token).isEmpty()) {
                            configEnvironment.executor().execute(new ConfigCallback(this, (byte) 0));
                            configInfo = new ConfigInfo(LogEventProto.getDefaultInstance(), (StatusCode) configInfo.status);
                        } else {
                            configEnvironment.executor().execute(new ConfigCallback(this, (byte) 2));
                            configEnvironment.storage.store((ByteData) configInfo.payload, this.defaultValue, this.name);
                            if (fetcher.needsRefresh()) {
                                configEnvironment.executor().execute(new ConfigCallback(this, (byte) 1));
                            }
                        }
                    }
                    if (!enabled || ((StatusCode) configInfo.status).value != 17) {
                        this.cached = configInfo;
                    }
                }
            }
        }
        return configInfo;
    }

    public final void fetchConfig() {
        ConfigSnapshotLoader configSnapshotLoader = this.fetcher;
        ConfigEnvironment loaderEnvironment = configSnapshotLoader.app;
        TaskStore taskStore = (TaskStore) loaderEnvironment.taskStoreProvider.get();
        String loaderName = configSnapshotLoader.name;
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
        int initMarker = ChainedFuture.initMarker;
        FallbackFuture fallbackFuture = new FallbackFuture(future, fallback);
        future.addListener(fallbackFuture, SharedHelpers.rejectionPropagatingExecutor(executor, fallbackFuture));
        FetchResultHandler handler = new FetchResultHandler(configSnapshotLoader, (byte) 1);
        ConfigEnvironment configEnvironment = this.app;
        ChainedFuture.transform(fallbackFuture, handler, configEnvironment.executor())
                .addListener(new FailureHandler(this, fallbackFuture, (byte) 22), configEnvironment.executor());
    }
}
