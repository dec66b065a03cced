// Stand-in for the fetch-result lambda (kind 1, the only kind built): saves a fetched snapshot of the loader's
// config, with its fetch time, in the environment's storage.
package unnamed;

import java.util.function.Function;

public final class FetchResultHandler implements Function<Object, Object> {
    private final ConfigSnapshotLoader loader;

    public FetchResultHandler(ConfigSnapshotLoader loader, byte kind) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object result) {
        if (result != null) {
            loader.environment.storage.snapshots.put(loader.name, (ConfigInfo) result);
            loader.environment.storage.fetchedAt.put(loader.name, System.currentTimeMillis());
        }
        return result;
    }
}
