// Stand-in for Play Billing BillingResult: a response code (a) and a debug message (c); ja is its obfuscated name.
package unnamed;

public class ResponseStatus {
    public final int a;
    public final String c;

    public ResponseStatus(int code, String debugMessage) {
        a = code;
        c = debugMessage;
    }

    public final int getResponseCode() {
        return a;
    }

    public final String getDebugMessage() {
        return c;
    }
}
