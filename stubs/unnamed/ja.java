// Stand-in for Play Billing BillingResult under its obfuscated name: ResponseStatus.
package unnamed;

public final class ja extends ResponseStatus {
    public ja(int code, String debugMessage) {
        super(code, debugMessage);
    }
}
