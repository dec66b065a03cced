// Stand-in for Play Billing BillingClientStateListener: d = setup finished, f = service disconnected.
package unnamed;

public interface fa {
    void d(ja billingResult);

    void f();
}
