// Stand-in for Play Billing's async call helper: runs the call on the executor and, if it is not done
// within the timeout, cancels it and runs onTimeout on the handler. Null when it cannot be scheduled.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class BillingConnection {
    public static Future<?> executeAsync(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(call);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }
}
