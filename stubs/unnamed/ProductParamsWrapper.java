// Stand-in for Play Billing BillingFlowParams.ProductDetailsParams.Builder (R8-merged builder, kind 6).
package unnamed;

public final class ProductParamsWrapper {
    public ProductDetails productDetails;
    public String offerToken;

    public ProductParamsWrapper(int kind) {
    }
}
