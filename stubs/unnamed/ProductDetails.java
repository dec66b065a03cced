// Stand-in for Play Billing ProductDetails, read from the product's JSON (only a test supplies one).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final List<Offer> offers = new ArrayList<>();
    private final Offer oneTime;

    public ProductDetails(String text) throws JSONException {
        json = new JSONObject(text);
        productId = json.optString("productId");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = offer == null ? null : new Offer(offer);
        JSONArray list = json.optJSONArray("subscriptionOfferDetails");
        // With no subscriptionOfferDetails the list stays empty here, whereas Play Billing's
        // getSubscriptionOfferDetails gives null.
        for (int i = 0; list != null && i < list.length(); i++) {
            offers.add(new Offer(list.getJSONObject(i)));
        }
    }

    public final Offer oneTimeOffer() {
        return oneTime;
    }

    public static final class Offer {
        public final String offerToken;

        Offer(JSONObject offer) {
            offerToken = offer.optString("offerToken", null);
        }
    }
}
