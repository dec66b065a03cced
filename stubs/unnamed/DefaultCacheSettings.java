// Stand-in for the config library's cache settings: the default settings a config is stored with.
package unnamed;

public final class DefaultCacheSettings {
    public static final DefaultCacheSettings DEFAULT = new DefaultCacheSettings();
}
