// Stand-in for Play Billing's timeout of a purchases query (R8-merged runnable, kind 7): logs the
// timeout and answers it with no purchases.
package unnamed;

public final class QueryTimeoutRunnable implements Runnable {
    final da client;
    final BillingListener listener;

    public QueryTimeoutRunnable(da client, BillingListener listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ja result = client.serviceTimeoutResult();
        client.logResult(24, 9, result);
        listener.onResponse(result, SnapshotList.EMPTY);
    }
}
