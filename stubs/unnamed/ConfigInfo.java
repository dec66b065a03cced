// Stand-in for the config library's loaded config: payload, status and snapshot token.
package unnamed;

public final class ConfigInfo {
    public final Object payload;
    public final Object status;
    public final Object token;

    public ConfigInfo(Object payload, Object status) {
        this(payload, status, "");
    }

    public ConfigInfo(Object payload, Object status, Object token) {
        this.payload = payload;
        this.status = status;
        this.token = token;
    }
}
