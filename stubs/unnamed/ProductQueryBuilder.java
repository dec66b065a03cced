// Stand-in for Play Billing QueryProductDetailsParams.Builder (R8-merged builder, kind 11; the flag is not read).
package unnamed;

import java.util.List;

public final class ProductQueryBuilder {
    public List<ProductEntry> productList;

    public ProductQueryBuilder(int kind, boolean flag) {
    }
}
