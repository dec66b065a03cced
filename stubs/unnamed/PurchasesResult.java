// Stand-in for Play Billing PurchasesResult.
package unnamed;

import java.util.List;

public final class PurchasesResult {
    public final ja billingResult;
    public final List purchases;

    public PurchasesResult(ja billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
