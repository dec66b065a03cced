// Stand-in for the config API's request builder: builds the call it was given.
package unnamed;

public final class RequestBuilder {
    public NameCall call;

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    public NameCall build() {
        return call;
    }
}
