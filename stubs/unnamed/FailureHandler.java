// Stand-in for the fetch-failure lambda (kind 22, the only kind built): logs a fetch that fell back to no result.
package unnamed;

import android.util.Log;

public final class FailureHandler implements Runnable {
    private final RemoteConfigStore store;
    private final FallbackFuture fetch;

    public FailureHandler(RemoteConfigStore store, FallbackFuture fetch, byte kind) {
        this.store = store;
        this.fetch = fetch;
    }

    @Override
    public void run() {
        if (fetch.join() == null) Log.w("RemoteConfigStore", "Failed to fetch config " + store.name);
    }
}
