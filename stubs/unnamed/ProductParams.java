// Stand-in for Play Billing BillingFlowParams.ProductDetailsParams.
package unnamed;

public final class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    /**
     * Copies without checks; Play Billing's build() throws when productDetails is missing.
     */
    public ProductParams(ProductParamsWrapper builder) {
        productDetails = builder.productDetails;
        offerToken = builder.offerToken;
    }
}
