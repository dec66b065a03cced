// Stand-in for Play Billing Purchase: the purchase's JSON (c); i20 is its obfuscated name.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo {
    public final JSONObject c;

    public PurchaseInfo(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public final JSONObject getJson() {
        return c;
    }
}
