// Stand-in for Play Billing Purchase under its obfuscated name: PurchaseInfo.
package unnamed;

import org.json.JSONException;

public final class i20 extends PurchaseInfo {
    public i20(String json) throws JSONException {
        super(json);
    }
}
