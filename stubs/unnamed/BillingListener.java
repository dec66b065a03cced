// Stand-in for Play Billing's product-details and purchases listeners as coroutine bridges: each
// response completes the deferred with its result.
package unnamed;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

@SuppressWarnings("unchecked")
public final class BillingListener {
    public CompletableDeferred deferred;

    public final void onProductDetailsResponse(ja result, List<ProductDetails> details) {
        deferred.complete(new ProductQueryResult(result, details));
    }

    public final void onResponse(ja result, List purchases) {
        deferred.complete(new PurchasesResult(result, purchases));
    }
}
