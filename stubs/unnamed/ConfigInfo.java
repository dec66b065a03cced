// Stand-in for the config library's loaded config: payload, status and snapshot token.
package unnamed;

public final class ConfigInfo {
    public final Object payload;
    public final StatusCode status;
    public final String token;

    public ConfigInfo(Object payload, StatusCode status) {
        this(payload, status, "");
    }

    public ConfigInfo(Object payload, StatusCode status, String token) {
        this.payload = payload;
        this.status = status;
        this.token = token;
    }
}
