// Stand-in for Play Billing ProductDetailsResult.
package unnamed;

import java.util.List;

public final class ProductQueryResult {
    public final ja billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductQueryResult(ja billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
}
