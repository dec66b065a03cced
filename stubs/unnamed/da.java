// Stand-in for the Play Billing client: answers unpaid. It connects, owns no purchases and offers no
// product, and a launched flow ends canceled; only a test's add*ForTest call adds a product or purchase.
// Listeners are called on the main thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class da {
    public final boolean G;
    final SettingsFragment listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final List<ProductDetails> products = new CopyOnWriteArrayList<>();
    final List<i20> purchases = new CopyOnWriteArrayList<>();
    volatile boolean ready;

    /**
     * pending and context are ignored; the real client uses the context to bind to the Play
     * Billing service.
     */
    public da(v3 pending, Context context, SettingsFragment listener, ca builder) {
        this.listener = listener;
        G = builder.d;
    }

    public da(v3 pending, Context context, ca builder) {
        this(pending, context, null, builder);
    }

    public final void addProductForTest(String json) throws JSONException {
        products.add(new ProductDetails(json));
    }

    public final void addPurchaseForTest(String json) throws JSONException {
        purchases.add(new i20(json));
    }

    /**
     * Unlike the real startConnection, which binds to the service and can fail, this always
     * reports OK on the next main-loop turn and never calls f.
     */
    public final void R(fa stateListener) {
        ready = true;
        handler.post(() -> stateListener.d(BillingStatusCodes.OK));
    }

    public final void O() {
        ready = false;
        executor.shutdownNow();
    }

    public final boolean r0() {
        return ready;
    }

    public final Handler resultHandler() {
        return handler;
    }

    public final ExecutorService executorService() {
        return executor;
    }

    public final ja serviceTimeoutResult() {
        return BillingStatusCodes.SERVICE_TIMEOUT;
    }

    public final void logResult(int event, int operation, ja result) {
        Log.d("BillingClient", "event " + event + " operation " + operation + ": " + result.a + " " + result.c);
    }

    public final void queryProductDetailsAsync(BillingRequest request, BillingListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductEntry entry : request.productList) {
            for (ProductDetails details : products) {
                if (ready && details.productId.equals(entry.productId)) {
                    found.add(details);
                }
            }
        }
        ja result = ready ? BillingStatusCodes.OK : BillingStatusCodes.SERVICE_DISCONNECTED;
        handler.post(() -> detailsListener.onProductDetailsResponse(result, found));
    }

    public final ja launchBillingFlow(Activity activity, QueryParams params) {
        ja result = ready ? BillingStatusCodes.OK : BillingStatusCodes.SERVICE_DISCONNECTED;
        if (ready) {
            ProductParams product = params.productParamsList.get(0);
            Log.d("BillingClient", "launchBillingFlow: " + product.productDetails.productId + " offer " + product.offerToken);
        }
        // The flow ends unpaid: the purchases listener hears a cancel (or the launch failure), no purchase.
        ja end = ready ? BillingStatusCodes.USER_CANCELED : result;
        handler.post(() -> listener.handlePurchasesUpdated(end, null));
        return result;
    }

    public final void acknowledgePurchase(AcknowledgeParams params, BillingRequest ackListener) throws JSONException {
        ja result = ready ? BillingStatusCodes.ITEM_NOT_OWNED : BillingStatusCodes.SERVICE_DISCONNECTED;
        for (i20 purchase : purchases) {
            if (ready && purchase.c.optString("purchaseToken").equals(params.purchaseToken)) {
                purchase.c.put("acknowledged", true);
                result = BillingStatusCodes.OK;
            }
        }
        ja answer = result;
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(answer));
    }
}
