// Stand-in for Play Billing's queryPurchasesAsync call: answers the client's owned purchases on the main thread.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Answers from the client's own purchases list, where Play Billing asks the Play Store service.
 */
public final class QueryPurchasesCallable implements Callable<Object> {
    final da client;
    final BillingListener listener;

    public QueryPurchasesCallable(da client, BillingListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        boolean ready = client.r0();
        ja result = ready ? BillingStatusCodes.OK : BillingStatusCodes.SERVICE_DISCONNECTED;
        List list = ready ? new ArrayList<>(client.purchases) : SnapshotList.EMPTY;
        client.resultHandler().post(() -> listener.onResponse(result, list));
        return null;
    }
}
