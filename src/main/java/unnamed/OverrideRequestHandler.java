/*
 * Reports a failed billing-override request. It logs an event code and an error message that tell
 * a timeout apart from any other failure, then runs the completion callback.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class OverrideRequestHandler {
    public final BillingServiceClient client;
    public final ErrorListener listener;
    public final byte code;
    public final Runnable onFinished;


    public OverrideRequestHandler(BillingServiceClient client, int requestCode, ErrorListener listener, Runnable onFinished) {
        // The narrowing cast keeps only the low 8 bits; for example, a request code of 300 is
        // stored as 44.
        this.code = (byte) requestCode;
        this.listener = listener;
        this.onFinished = onFinished;
        this.client = client;
    }


    public final void handleError(Throwable throwable) {
        if (throwable instanceof TimeoutException) {
            this.client.logEvent(102, 28, BillingStatusCodes.ERROR);
            BillingLog.logError("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", throwable);
        } else {
            this.client.logEvent(95, 28, BillingStatusCodes.ERROR);
            BillingLog.logError("BillingClientTesting", "An error occurred while retrieving billing override.", throwable);
        }

        // Runs in both branches, after the event and the error have been logged.
        this.onFinished.run();
    }
}
