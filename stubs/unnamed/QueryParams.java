// Stand-in for Play Billing BillingFlowParams; callback is kept as set (the subscription-update part, unused here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class QueryParams {
    public boolean hasPackageName;
    public Object callback;
    public ArrayList<Object> extras;
    public List<ProductParams> productParamsList;
}
