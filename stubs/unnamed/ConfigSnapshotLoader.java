// Stand-in for the config snapshot loader: reads the last fetched snapshot of a config from the environment's storage.
package unnamed;

public final class ConfigSnapshotLoader {
    /** A snapshot older than a day needs a refresh. */
    static final long MAX_AGE_MS = 86_400_000L;
    public final ConfigEnvironment environment;
    public final String name;

    public ConfigSnapshotLoader(ConfigEnvironment environment, String name) {
        this.environment = environment;
        this.name = name;
    }

    public ConfigInfo load() {
        ConfigInfo snapshot = environment.storage.snapshots.get(name);
        return snapshot != null ? snapshot : new ConfigInfo(ByteString.EMPTY, StatusCode.NOT_FOUND, "");
    }

    public boolean needsRefresh() {
        Long fetched = environment.storage.fetchedAt.get(name);
        return fetched != null && System.currentTimeMillis() - fetched > MAX_AGE_MS;
    }
}
