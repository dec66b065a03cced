package unnamed;

public final class ExecutionRecord {
    public final RequestInfo request;
    public final boolean cached;
    public final DefaultCacheSettings callback;
    public volatile String errorMessage = null;

    public ExecutionRecord(RequestInfo request,
                           boolean result,
                           DefaultCacheSettings callback) {
        this.request = request;
        this.cached = result;
        this.callback = callback;
    }
}
