// Stand-in for two R8-merged Play Billing pieces: QueryProductDetailsParams (from a ProductQueryBuilder)
// and, kind 6, the acknowledge-purchase listener that completes its deferred.
package unnamed;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class BillingRequest {
    public List<ProductEntry> productList;
    public CompletableDeferred deferred;

    public BillingRequest(ProductQueryBuilder builder) {
        productList = builder.productList;
    }

    public BillingRequest(int kind) {
    }

    @SuppressWarnings("unchecked")
    public final void onAcknowledgePurchaseResponse(ja result) {
        deferred.complete(result);
    }
}
