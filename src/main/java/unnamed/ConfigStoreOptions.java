/*
 * Holds a name provider, an enabled flag and cache settings. The name starts null and is volatile,
 * so a value one thread writes is seen by the others.
 */
package unnamed;

public final class ConfigStoreOptions {
    public final RequestInfo nameProvider;
    public final boolean enabled;
    public final DefaultCacheSettings cacheSettings;
    public volatile String name = null;

    public ConfigStoreOptions(RequestInfo nameProvider,
                              boolean enabled,
                              DefaultCacheSettings cacheSettings) {
        this.nameProvider = nameProvider;
        this.enabled = enabled;
        this.cacheSettings = cacheSettings;
    }
}
