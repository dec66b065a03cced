// Stand-in for Play Billing QueryProductDetailsParams.Product: the "pro" one-time product the app asks for.
package unnamed;

public final class ProductEntry {
    public final String productId = "pro";
}
