// Stand-in for the config store's background lambdas: kinds 0 (first fetch) and 1 (refresh) fetch the config,
// kind 2 tells the listeners that a loaded config is in use.
package unnamed;

public final class ConfigCallback implements Runnable {
    private final RemoteConfigStore store;
    private final byte kind;

    public ConfigCallback(RemoteConfigStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            for (Runnable listener : store.listeners) listener.run();
        } else {
            store.fetchConfig();
        }
    }
}
